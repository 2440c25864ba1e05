// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.s2;

import android.util.Log;

/** The SDK's internal log. */
public enum b_2 {
    INTERNAL;

    public void d(String message) {
        Log.d("AdSdk", name() + " " + message);
    }
}
