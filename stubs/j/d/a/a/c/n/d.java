// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.d.a.a.c.n;

import j.f.d.s2.c;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the consent (a) and the meta data (b) that it is given, and builds errors. */
public final class d {
    public static Boolean a;
    public static final Map<String, String> b = new ConcurrentHashMap<>();

    public static void r0(boolean consent) {
        a = consent;
    }

    public static void u0(String key, String value) {
        b.put(key, value);
    }

    public static c e(String message, String adUnit) {
        return new c(510, adUnit + " - " + message);
    }

    /** Whether the app is Kotlin. */
    public static boolean Z() {
        try {
            Class.forName("kotlin.Unit");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
