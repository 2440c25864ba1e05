// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.v2;

import j.f.d.s2.c;

/** Interstitial listener. */
public interface q {
    void m(); // ready

    void b(c error); // load failed

    void l(); // opened

    void d(); // closed

    void k(); // show succeeded

    void a(c error); // show failed

    void e(); // clicked
}
