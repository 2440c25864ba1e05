// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d;

import j.f.d.v2.k_2;

/** Holds the rewarded video listener. */
public final class e2 {
    private static final e2 INSTANCE = new e2();
    public k_2 a_4;

    public static e2 b() {
        return INSTANCE;
    }
}
