// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.v2;

import j.f.d.s2.c;

/** Banner listener. */
public interface a {
    void a(); // loaded

    void b(c error); // load failed
}
