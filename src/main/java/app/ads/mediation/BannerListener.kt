package app.ads.mediation

import android.view.View
import j.f.d.s2.c
import j.f.d.u0
import j.f.d.v2.a

/**
 * Shows the banner once it has loaded, and hides it when loading fails.
 */
class BannerListener(private val bannerLayout: u0) : a {
  override fun a() { bannerLayout.visibility = View.VISIBLE }
  override fun b(p0: c?) { bannerLayout.visibility = View.GONE }
}
