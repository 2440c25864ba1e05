// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d;

/** A banner size in dp. */
public final class z {
    public static final z f = new z(320, 50);
    public final int a;
    public final int b;

    public z(int width, int height) {
        a = width;
        b = height;
    }
}
