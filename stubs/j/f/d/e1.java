// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The SDK's init: its state and who is told when it completes. */
public final class e1 {
    public enum b_2 { NOT_INIT, INIT_IN_PROGRESS, INIT_FAILED, INITIATED }

    /** Told when init completes. */
    public interface a_2 {
        void a();
    }

    private static final e1 INSTANCE = new e1();
    public final List<a_2> o = new CopyOnWriteArrayList<>();
    private volatile b_2 state = b_2.NOT_INIT;

    public static e1 c() {
        return INSTANCE;
    }

    public b_2 a() {
        return state;
    }

    public void f(b_2 state) {
        this.state = state;
    }

    /** Whether init has failed for good. */
    public boolean e() {
        return state == b_2.INIT_FAILED;
    }

    /** Completes init at once: there is no ad server here. */
    public void d(Activity activity, String appKey, String userId) {
        f(b_2.INITIATED);
        for (a_2 listener : o) {
            listener.a();
        }
    }
}
