// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.s2;

/** Holds the log tags. */
public final class d {
    public enum a { API }
}
