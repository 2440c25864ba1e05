// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.s2;

/** An SDK error: a code and a message. */
public class c {
    public final int a;
    public final String b;

    public c(int code, String message) {
        a = code;
        b = message;
    }

    @Override
    public String toString() {
        return "errorCode=" + a + ", errorMessage=" + b;
    }
}
