// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d;

import j.f.d.v2.q;

/** The interstitial manager: a load is ready at once. */
public final class n0 implements e1.a_2 {
    /** Whether an interstitial is loaded and can be shown. */
    public boolean a;

    public void l() {
        a = true;
        q listener = v0.m().g_3.b;
        if (listener != null) {
            listener.m();
        }
    }

    public boolean j() {
        return a;
    }

    /** Runs a load that waited for init. */
    @Override
    public void a() {
        v0 sdk = v0.m();
        if (sdk.O) {
            sdk.O = false;
            l();
        }
    }
}
