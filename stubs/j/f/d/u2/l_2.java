// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.u2;

/** An ad placement: its name. */
public final class l_2 {
    public final String b;

    public l_2(String name) {
        b = name;
    }
}
