// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d;

/** Holds the device's user agent. */
public final class f_2 {
    public static final f_2 b = new f_2();
    public String a_4;
}
