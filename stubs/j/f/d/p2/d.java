// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.p2;

/** The interstitial events, kept like g's. */
public final class d extends g {
    private static final d INSTANCE = new d();

    public static d A() {
        return INSTANCE;
    }
}
