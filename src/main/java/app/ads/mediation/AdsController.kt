/*
 * Sets up an ad mediation SDK for MainActivity and runs its banner, interstitial and rewarded
 * flows. initAds applies consent from a stored preference. It then initializes the SDK for four ad
 * units while holding a lock on the object from v0.m(), attaches a banner to the ad_view layout,
 * registers this controller as the rewarded listener and starts an interstitial load. The
 * controller also implements both listener interfaces, so several callbacks re-register listeners
 * or reload interstitials. featurePending links showInterstitial and the d() callback: when set,
 * it enables a toast for a missing ad and a single featureFunction call.
 */
package app.ads.mediation

import android.content.Context
import android.webkit.WebSettings
import android.widget.LinearLayout
import dramefen.play.frases.sonidos.soundboard.MainActivity
import dramefen.play.frases.sonidos.soundboard.R
import j.f.d.e1
import j.f.d.e2
import j.f.d.h0
import j.f.d.n0
import j.f.d.p
import j.f.d.r0
import j.f.d.u0
import j.f.d.v0
import j.f.d.v2.k_2
import j.f.d.v2.q
import j.f.d.z
import j.f.d.s2.b_2
import j.f.d.s2.c
import j.f.d.s2.d.a
import j.f.d.u2.l_2
import org.json.JSONObject

class AdsController(context: Context) : k_2, q {
  /**
   * The context must be a MainActivity, or construction throws ClassCastException.
   */
  @JvmField val activity = context as MainActivity
  private val settings: AdConfig = activity.data
  /**
   * Set by callers before showInterstitial. It gates the no-ad toast and the one-shot
   * featureFunction call in d().
   */
  var featurePending =  false

  fun initAds() {
    val tag = a.API
    val BANNER = r0.BANNER
    val REWARDED_VIDEO = r0.REWARDED_VIDEO
    val INTERSTITIAL = r0.INTERSTITIAL
    val offerwall = r0.OFFERWALL

    val userID = v0.m().g(activity.baseContext)
    v0.m().H(userID, true)

    // Consent: stored value 2 means "do not sell", otherwise consent follows the personalization setting
    if (settings.consentMode() == "NON_PERSONALIZED" || settings.isAgeRestricted()) {
      // With no stored value the default 1 applies, so this takes the false path. Only an explicit
      // 2 leads to do_not_sell.
      if(settings.prefs!!.getInt(settings.consentKey, 1) != 2) {
        j.d.a.a.c.n.d.r0(false)
      } else {
        // Users who chose 2 are flagged do_not_sell "true", whichever their personalization setting.
        j.d.a.a.c.n.d.u0("do_not_sell","true")
      }
    } else {
      // Same check as above, but in the personalized branch it passes true.
      if(settings.prefs!!.getInt(settings.consentKey, 1) != 2) {
        j.d.a.a.c.n.d.r0(true)
      } else {
        j.d.a.a.c.n.d.u0("do_not_sell","true")
      }
    }

    val iron_key = activity.getString(R.string.iron)
    // The same array fills the x and y sets, the flags in the init payload and the fallback call
    // to d(false, ...).
    val adUnits = arrayOf<r0>(offerwall, INTERSTITIAL, REWARDED_VIDEO, BANNER)

    // SDK initialization for the listed ad units
    var ironSource = v0.m()
    val internalLog = b_2.INTERNAL
    synchronized(ironSource) {
      internalLog.d("")
      // compareAndSet switches r from true to false, so this body runs at most once per SDK
      // object. If r is null or already false, all units go to d(false, ...) instead.
      if (ironSource.r != null && ironSource.r.compareAndSet(true, false)) {
        for (unit in adUnits) {
          ironSource.x.add(unit)
          ironSource.y.add(unit)
          // loadInterstitial does nothing but report an error unless D was set here.
          if (unit == INTERSTITIAL) {
            ironSource.D = true
          }
          if (unit == BANNER) {
            ironSource.E = true
          }
        }
        ironSource.f.a(tag, "init(appKey:$iron_key)", 1)
        // The activity is stored in the shared holder before the user-agent lookup below reads it
        // back.
        j.f.d.y2.c.b().a = activity
        val userAgentHolder = j.f.d.f_2.b
        internalLog.d("")
        val contextActivity = j.f.d.y2.c.b().a
        if (contextActivity != null) {
          internalLog.d("from web settings")
          // If getDefaultUserAgent throws, the exception is swallowed and initialization carries
          // on without a user agent.
          try {
            val userAgent = WebSettings.getDefaultUserAgent(contextActivity)
            userAgentHolder.a_4 = userAgent
            j.f.d.y2.h_2.M(contextActivity, userAgent)
          } catch (e: Exception) {
          }
        }
        ironSource.w = activity
        ironSource.E(activity)
        // If the key is valid it is kept. Otherwise the status becomes INIT_FAILED, which
        // loadInterstitial later reports as "init() had failed".
        val validation = ironSource.O(iron_key)
        if (validation.a_4) {
          ironSource.l = iron_key
          // z is cleared once the payload is sent, so this init event is built and sent at most
          // once.
          if (ironSource.z) {
            val initData: JSONObject = j.f.d.y2.h_2.v(false)
            try {
              val androidxInfo = ",androidx=" + j.f.d.y2.h_2.H()
              val language = if (j.d.a.a.c.n.d.Z()) "appLanguage=Kotlin" else "appLanguage=Java"
              initData.put("ext1", language + androidxInfo)
              for (unit in adUnits) {
                initData.put(unit.a, true)
              }
              // Pre-increment: if A was 0, the payload carries sessionDepth 1 and A becomes 1.
              initData.put("sessionDepth", ++ironSource.A)
            } catch (e: Exception) {
              e.printStackTrace()
            }
            j.f.d.p2.g.A().k(j.f.c.b_2(14, initData))
            ironSource.z = false
          }
          // The interstitial manager c_3 joins the list only when interstitial is among the
          // requested units and c_3 exists. It is added ahead of the SDK object itself.
          if (ironSource.x.contains(INTERSTITIAL)) {
            val interstitialManager: n0? = ironSource.c_3
            if (interstitialManager != null) {
              e1.c().o.add(interstitialManager)
            }
          }
          e1.c().o.add(ironSource)
          e1.c().d(activity, iron_key, ironSource.m)
        } else {
          e1.c().f(e1.b_2.INIT_FAILED)
          // A failed key check is passed to the rewarded and offerwall listeners through g_3 only
          // for units present in x.
          if (ironSource.x.contains(REWARDED_VIDEO)) {
            ironSource.g_3.j(false)
          }
          if (ironSource.x.contains(offerwall)) {
            ironSource.g_3.t(false, validation.b)
          }
          j.f.d.s2.e.c().a(tag, validation.b.toString(), 1)
        }
      } else {
        ironSource.d(false, *adUnits)
      }
    }

    val bannerSize = z.f
    ironSource = v0.m()
    ironSource.f.a(tag, "createBanner()",1)
    val bannerLayout: u0? = if (activity == null) {
      ironSource.f.a(tag, "createBanner() : Activity cannot be null", 3)
      null
    } else {
      j.f.d.y2.c.b().a = activity
      u0(activity, bannerSize)
    }
    // The layout must contain a LinearLayout with id ad_view. The banner view is attached before
    // its listener is set and before it is passed to C.
    val banner = activity.findViewById<LinearLayout>(R.id.ad_view)
    banner.addView(bannerLayout)
    bannerLayout!!.setBannerListener(BannerListener(bannerLayout))
    v0.m().C(bannerLayout, "")

    // The rewarded listener is registered before the first interstitial load is requested.
    registerRewardedListener()
    loadInterstitial()
  }

  /**
   * Each refusal is reported through p.a().d with an "Interstitial" error. The listener
   * registration after the try runs on every path, even when the load is refused or throws.
   */
  fun loadInterstitial() {
    val ironSource = v0.m()
    val tag = a.API
    ironSource.f.a(tag, "loadInterstitial()",1)
    try {
      if (ironSource.C) {
        val description = "Interstitial was initialized in demand only mode. Use loadISDemandOnlyInterstitial instead"
        ironSource.f.a(tag, description, 3)
        p.a().d(j.d.a.a.c.n.d.e(description, "Interstitial"))

      } else if (ironSource.D) {
        when (e1.c().a()) {
          e1.b_2.INIT_FAILED -> {
            val description = "init() had failed"
            ironSource.f.a(tag, description, 3)

            p.a().d(j.d.a.a.c.n.d.e(description, "Interstitial"))
          }
          // While init is in progress, the load is reported as failed if e() is true. Otherwise
          // only O is set and no load happens here.
          e1.b_2.INIT_IN_PROGRESS -> if (e1.c().e()) {
            val description = "init() had failed"
            ironSource.f.a(tag, description, 3)
            p.a().d(j.d.a.a.c.n.d.e(description, "Interstitial"))
          } else {
            ironSource.O = true
          }
          else -> {
            // A null anywhere in the chain k.c.b counts as missing configuration. The logged
            // message and the reported message differ.
            if (ironSource.k == null || ironSource.k.c == null || ironSource.k.c.b == null) {
              val description = "No interstitial configurations found"
              ironSource.f.a(tag, description, 3)
              p.a().d(j.d.a.a.c.n.d.e("the server response does not contain interstitial data", "Interstitial"))
            } else if (!ironSource.N) {
              ironSource.c_3.l()
            } else {
              if (ironSource.K != null) {
                ironSource.K.k()
              } else {
                ironSource.O = true
              }
            }
          }
        }
      } else {
        val description = "init() must be called before loadInterstitial()"
        ironSource.f.a(tag, description, 3)
        p.a().d(j.d.a.a.c.n.d.e(description, "Interstitial"))
      }
    } catch (e: Throwable) {
      ironSource.f.b(tag, "loadInterstitial()", e)
      p.a().d(c(510, e.message))
    }

    ironSource.f.a(tag, "setInterstitialListener(ISListener)",1)
    ironSource.g_3.b = this

    val interstitialWrapper = h0.b()
    synchronized(interstitialWrapper) {
      interstitialWrapper.a_4 = this
    }

    p.a().c = this
  }

  /**
   * Returns false in demand-only mode or after any throwable. Otherwise it asks K (when N is set)
   * or c_3, and records event 2101 for ready or 2102 for not ready.
   */
  fun isInterstitialReady(): Boolean {
    val ironSource = v0.m()
    val tag = a.API
    var result = false
    var isReady = false

    try {
      if (ironSource.C) {
        val description = "Interstitial was initialized in demand only mode. Use isISDemandOnlyInterstitialReady instead"
        ironSource.f.a(tag, description, 3)
      } else {
        isReady = if (ironSource.N) {
          ironSource.K != null && ironSource.K.j()
        } else {
          ironSource.c_3 != null && ironSource.c_3.j()
        }

        val isReadyEvent = j.f.d.y2.h_2.w(false, ironSource.N, 1)
        val eventId = if (isReady) 2101 else 2102
        j.f.d.p2.d.A()
          .k(j.f.c.b_2(eventId, isReadyEvent))

        ironSource.f.a(tag, "isInterstitialReady():$isReady",1)
        result = isReady
      }
    } catch (e: Throwable) {
      // If the throw comes after isReady was computed, the log shows that value while false is
      // still returned.
      ironSource.f.a(tag, "isInterstitialReady():$isReady",1)
      ironSource.f.b(tag, "isInterstitialReady()", e)
    }
    return result
  }

  /**
   * Each call overwrites the same two fields with this, so repeated calls from callbacks leave a
   * single registration.
   */
  fun registerRewardedListener() {
    val ironSource = v0.m()
    val tag = a.API
    ironSource.f.a(tag, "setRewardedVideoListener(RVListener)",1)
    ironSource.g_3.a_4 =  this
    val rewardedWrapper = e2.b()
    synchronized(rewardedWrapper) {
      rewardedWrapper.a_4 =  this
    }
  }

  fun showInterstitial() {
    if (isInterstitialReady()) {
      val ironSource = v0.m()
      val tag = a.API
      ironSource.f.a(tag, "showInterstitial()",1)
      try {
        when {
          ironSource.C -> {
            val description = "Interstitial was initialized in demand only mode. Use showISDemandOnlyInterstitial instead"
            ironSource.f.a(tag, description, 3)
            ironSource.g_3.b(c(510, description))

          }
          !ironSource.A() -> {
            val description =
              "showInterstitial can't be called before the Interstitial ad unit initialization completed successfully"
            ironSource.g_3.b(j.d.a.a.c.n.d.e(description, "Interstitial"))
          }
          else -> {
            val placement = ironSource.k()
            if (placement != null) {
              ironSource.I(placement.b)
            } else {
              ironSource.g_3.b(c(1020, "showInterstitial error: empty default placement in response"))
            }
          }
        }
      } catch (e: Exception) {
        ironSource.f.b(tag, "showInterstitial()", e)
        ironSource.g_3.b(c(510, e.message))
      }
    } else {
      if (featurePending) activity.alertManager.showToast("Not Ads Loaded now:S")
      loadInterstitial()

    }
  }

  /**
   * These overrides ignore their callbacks; only f, n, b and d act.
   */
  override fun m() {}
  override fun l() {}
  override fun k() {}
  override fun e() {}
  override fun j(p0: Boolean) {}
  override fun g() {}
  override fun h() {}
  override fun i() {}
  /**
   * Runs featureFunction regardless of featurePending, then re-registers the rewarded listener.
   */
  override fun f() {
    activity.featureFunction()
    registerRewardedListener()

  }
  override fun n(p0: c?)  { registerRewardedListener()}
  override fun a(p0: c?) {}
  /**
   * Reloads the interstitial whenever this callback fires.
   */
  override fun b(p0: c?) { loadInterstitial() }
  /**
   * The reload comes first. The flag is then cleared, so featureFunction runs once per time
   * featurePending is set.
   */
  override fun d() {
    loadInterstitial()
    if (featurePending) {
      activity.featureFunction()
      featurePending = false
    }
  }
  override fun o(p0: l_2?) {}
  override fun p(p0: l_2?) {}
}
