// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.s2;

import android.util.Log;

/** The SDK's public log: level 3 and above are errors. */
public final class e {
    private static final e INSTANCE = new e();

    public static e c() {
        return INSTANCE;
    }

    public void a(d.a tag, String message, int level) {
        if (level >= 3) {
            Log.e("AdSdk " + tag, message);
        } else {
            Log.i("AdSdk " + tag, message);
        }
    }

    public void b(d.a tag, String message, Throwable error) {
        Log.e("AdSdk " + tag, message, error);
    }
}
