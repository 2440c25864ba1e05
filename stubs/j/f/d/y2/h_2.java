// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.y2;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** Device and event data for the SDK's events. */
public final class h_2 {
    private static String userAgent;

    public static void M(Context context, String agent) {
        userAgent = agent;
    }

    public static JSONObject v(boolean demandOnly) {
        Map<String, Object> data = new HashMap<>();
        data.put("demandOnly", demandOnly);
        data.put("userAgent", userAgent);
        return new JSONObject(data);
    }

    public static JSONObject w(boolean demandOnly, boolean programmatic, int adUnit) {
        Map<String, Object> data = new HashMap<>();
        data.put("demandOnly", demandOnly);
        data.put("programmatic", programmatic);
        data.put("adUnit", adUnit);
        return new JSONObject(data);
    }

    /** Whether the app has AndroidX. */
    public static String H() {
        try {
            Class.forName("androidx.core.app.ActivityCompat");
            return "true";
        } catch (ClassNotFoundException e) {
            return "false";
        }
    }
}
