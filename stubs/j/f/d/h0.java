// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d;

import j.f.d.v2.q;

/** Holds the interstitial listener. */
public final class h0 {
    private static final h0 INSTANCE = new h0();
    public q a_4;

    public static h0 b() {
        return INSTANCE;
    }
}
