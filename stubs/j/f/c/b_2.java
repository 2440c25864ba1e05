// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.c;

import org.json.JSONObject;

/** An analytics event: its id and data. */
public final class b_2 {
    public final int a;
    public final JSONObject b;

    public b_2(int id, JSONObject data) {
        a = id;
        b = data;
    }
}
