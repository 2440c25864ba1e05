/*
 * Binds the grid from two lists: positions below list.size show a sound's file name, later ones
 * show the apps in the order they were added. apps starts empty and is filled from outside, which
 * must then notify the adapter. Each tap on a sound reloads the one shared MediaPlayer from the
 * assets and records the name on the activity.
 */
package app.ads.mediation

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import dramefen.play.frases.sonidos.soundboard.App
import dramefen.play.frases.sonidos.soundboard.MainActivity
import dramefen.play.frases.sonidos.soundboard.R

/**
 * The grid's buttons: one for each sound, then one for each app of the menu. A sound's button plays
 * it through the shared player; an app's opens its store link.
 */
class SoundAdapter(val list: List<String>, private val activity: MainActivity, @JvmField val mediaPlayer: MediaPlayer) :
  RecyclerView.Adapter<SoundAdapter.Holder>() {
  val apps = ArrayList<App>()

  class Holder(val button: Button) : RecyclerView.ViewHolder(button)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    Holder(LayoutInflater.from(parent.context).inflate(R.layout.sound_item, parent, false) as Button)

  override fun getItemCount() = list.size + apps.size

  override fun onBindViewHolder(holder: Holder, position: Int) {
    if (position < list.size) {
      val sound = list[position]
      holder.button.text = sound
      holder.button.setOnClickListener { play(sound) }
    } else {
      // With three sounds, position 4 maps to apps[1].
      val app = apps[position - list.size]
      holder.button.text = app.name
      holder.button.setOnClickListener { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.url))) }
    }
  }

  private fun play(sound: String) {
    val descriptor = activity.assets.openFd("sounds/$sound")
    // reset puts the player back to idle, so a new source can be set even while another sound is
    // still playing.
    mediaPlayer.reset()
    mediaPlayer.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    // MediaPlayer does not need the descriptor after setDataSource returns, so it is closed before
    // prepare.
    descriptor.close()
    mediaPlayer.prepare()
    mediaPlayer.start()
    activity.actualSound = sound
  }
}
