package app.ads.mediation

import android.content.Context
import android.content.SharedPreferences
import dramefen.play.frases.sonidos.soundboard.R

/**
 * The user's ads consent, stored as an int under consentKey, and the app's ads settings.
 */
class AdConfig(private val context: Context) {
  val prefs: SharedPreferences? = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
  val consentKey = "consent"

  // 1, personalised ads, is the default; 0 is non-personalised and 2 is do not sell my data.
  fun consentMode() = if (prefs!!.getInt(consentKey, 1) == 1) "PERSONALIZED" else "NON_PERSONALIZED"

  fun isAgeRestricted() = context.resources.getBoolean(R.bool.age_restricted)
}
