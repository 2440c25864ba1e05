package app.ads.mediation

import android.util.Log
import dramefen.play.frases.sonidos.soundboard.AppJSONResponse
import dramefen.play.frases.sonidos.soundboard.MainActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hands the apps of a menu answer to the grid, after the sounds. A failure or an error status
 * leaves the grid as it is and is only logged.
 */
class AppsCallback(private val activity: MainActivity) : Callback<AppJSONResponse> {
  override fun onResponse(call: Call<AppJSONResponse>, response: Response<AppJSONResponse>) {
    val menu = response.body()
    if (!response.isSuccessful || menu == null) {
      Log.w("AppsCallback", "apps menu: HTTP ${response.code()}")
      return
    }
    // Retrofit may answer on another thread: the grid changes on the main one.
    activity.runOnUiThread {
      activity.soundAdapter.apps.addAll(menu.ey)
      activity.soundAdapter.notifyDataSetChanged()
    }
  }

  override fun onFailure(call: Call<AppJSONResponse>, t: Throwable) {
    Log.w("AppsCallback", "apps menu failed", t)
  }
}
