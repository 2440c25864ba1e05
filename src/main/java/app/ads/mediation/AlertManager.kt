package app.ads.mediation

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.widget.Toast

/**
 * The app's dialogs and toasts, and the consent dialog, whose choice is used from the next ads init on.
 */
class AlertManager(@JvmField val activity: Activity, private val config: AdConfig) {
  @JvmField val context: Context = activity

  fun showConsent() {
    val choices = arrayOf("Personalised ads", "Non-personalised ads", "Do not sell my data")
    val stored = intArrayOf(1, 0, 2)
    AlertDialog.Builder(activity).setTitle("Ads consent").setItems(choices) { _, which ->
      config.prefs!!.edit().putInt(config.consentKey, stored[which]).apply()
    }.show()
  }

  fun showMessage(text: String) {
    AlertDialog.Builder(activity).setMessage(text).setPositiveButton("OK", null).show()
  }

  fun showToast(text: String) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show()
  }
}
