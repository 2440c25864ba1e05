// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.y2;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the current activity and the SDK's lifecycle listeners. */
public final class c {
    public interface a {
        void onPause(Activity activity);

        void onResume(Activity activity);
    }

    private static final c INSTANCE = new c();
    public Activity a;
    public final Map<String, a> b = new ConcurrentHashMap<>();

    public static c b() {
        return INSTANCE;
    }
}
