// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import j.f.d.s2.c;
import j.f.d.v2.q;

/**
 * Hands interstitial load failures to the listener c on the main thread, no sooner than DELAY
 * after the last one, so that load, fail, load again does not spin.
 */
public final class p {
    private static final long DELAY = 3000;
    private static final p INSTANCE = new p();
    public q c;
    private long last = -DELAY;

    public static p a() {
        return INSTANCE;
    }

    public synchronized void d(final c error) {
        last = Math.max(SystemClock.uptimeMillis(), last + DELAY);
        new Handler(Looper.getMainLooper()).postAtTime(() -> {
            q listener = c;
            if (listener != null) {
                listener.b(error);
            }
        }, last);
    }
}
