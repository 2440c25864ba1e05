// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d.v2;

import j.f.d.s2.c;
import j.f.d.u2.l_2;

/** Rewarded video listener. */
public interface k_2 {
    void g(); // opened

    void f(); // closed

    void j(boolean available); // availability changed

    void h(); // started

    void i(); // ended

    void o(l_2 placement); // rewarded

    void n(c error); // show failed

    void p(l_2 placement); // clicked
}
