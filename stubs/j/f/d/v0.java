// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import j.f.d.s2.c;
import j.f.d.s2.d;
import j.f.d.s2.e;
import j.f.d.u2.l_2;
import j.f.d.v2.k_2;
import j.f.d.v2.q;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/** The one SDK object. */
public final class v0 implements e1.a_2 {
    /** A key check's outcome: a_4 whether it passed, b why not. */
    public static final class a_2 {
        public boolean a_4;
        public c b;
    }

    /** Tells the listeners. */
    public static final class b_3 {
        public k_2 a_4;
        public q b;

        public void b(c error) {
            if (b != null) {
                b.a(error);
            }
        }

        public void j(boolean available) {
            if (a_4 != null) {
                a_4.j(available);
            }
        }

        /** There is no offerwall listener here: the availability is logged. */
        public void t(boolean available, c error) {
            Log.i("AdSdk", "offerwall available: " + available + (error == null ? "" : ", " + error));
        }
    }

    /** The ad configuration that init gives: c is the interstitial's. */
    public static final class c_2 {
        public final d_2 c;

        c_2(d_2 interstitial) {
            c = interstitial;
        }
    }

    /** The interstitial configuration: b is its default placement. */
    public static final class d_2 {
        public final l_2 b;

        d_2(l_2 placement) {
            b = placement;
        }
    }

    /** The programmatic interstitial manager, which this stand-in never uses. */
    public interface f_3 {
        void k();

        boolean j();
    }

    /** The session: k is whether the app is resumed. */
    public static final class h_3 {
        public Boolean k;
    }

    private static final v0 INSTANCE = new v0();
    public final AtomicBoolean r = new AtomicBoolean(true);
    public final Set<r0> x = Collections.synchronizedSet(EnumSet.noneOf(r0.class));
    public final Set<r0> y = Collections.synchronizedSet(EnumSet.noneOf(r0.class));
    public final e f = e.c();
    public final b_3 g_3 = new b_3();
    public final h_3 e_3 = new h_3();
    public boolean C;
    public boolean D;
    public boolean E;
    public boolean N;
    public boolean O;
    public boolean z = true;
    public int A;
    public Activity w;
    public String l;
    public String m;
    public n0 c_3;
    public c_2 k;
    public f_3 K;

    public static v0 m() {
        return INSTANCE;
    }

    public String g(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void H(String userId, boolean isFromPublisher) {
        m = userId;
    }

    /** Keeps the activity and makes the managers of the units asked for. */
    public void E(Activity activity) {
        j.f.d.y2.c.b().a = activity;
        if (D && c_3 == null) {
            c_3 = new n0();
        }
    }

    public a_2 O(String appKey) {
        a_2 result = new a_2();
        if (appKey == null || appKey.isEmpty()) {
            result.b = new c(510, "the app key is empty");
        } else if (!appKey.matches("[A-Za-z0-9]+")) {
            result.b = new c(510, "the app key has characters other than letters and digits");
        } else {
            result.a_4 = true;
        }
        return result;
    }

    /** Init has run already: the units are only added. */
    public void d(boolean demandOnly, r0... units) {
        Collections.addAll(x, units);
        f.a(d.a.API, "init() already done: units added", 1);
    }

    /** Init completed: gives the interstitial its configuration. */
    @Override
    public void a() {
        k = new c_2(new d_2(new l_2("DefaultInterstitial")));
    }

    /** Whether the interstitial unit has initialised. */
    public boolean A() {
        return k != null;
    }

    /** The default interstitial placement. */
    public l_2 k() {
        return k == null ? null : k.c.b;
    }

    /** Shows the interstitial: it opens and closes at once, and the next one needs a load. */
    public void I(String placement) {
        f.a(d.a.API, "showInterstitial(" + placement + ")", 1);
        c_3.a = false;
        if (g_3.b != null) {
            g_3.b.l();
            g_3.b.k();
            g_3.b.d();
        }
    }

    /** Loads the banner, which can load only once init has completed. */
    public void C(u0 banner, String placement) {
        if (banner.listener == null) {
            return;
        }
        if (e1.c().a() == e1.b_2.INITIATED) {
            banner.listener.a();
        } else {
            banner.listener.b(new c(510, "the banner can load only after init"));
        }
    }
}
