// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.p2;

import j.f.c.b_2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the events it is given; there is no analytics server here. */
public class g {
    private static final g INSTANCE = new g();
    public final List<b_2> a = new CopyOnWriteArrayList<>();

    public static g A() {
        return INSTANCE;
    }

    public void k(b_2 event) {
        a.add(event);
    }
}
