// Stand-in for the ad-mediation SDK (its renamed classes), not the SDK itself: it only lets the app run here.
package j.f.d;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import j.f.d.v2.a;

/** The banner: a placeholder, one solid shape with the word "Ad", hidden until it has loaded. */
public final class u0 extends TextView {
    a listener;

    public u0(Activity activity, z size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new LinearLayout.LayoutParams((int) (size.a * density), (int) (size.b * density)));
        setBackgroundColor(0xFF37474F);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setText("Ad");
        setVisibility(GONE);
    }

    public void setBannerListener(a listener) {
        this.listener = listener;
    }
}
