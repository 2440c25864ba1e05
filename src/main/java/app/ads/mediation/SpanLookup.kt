package app.ads.mediation

import androidx.recyclerview.widget.GridLayoutManager
import dramefen.play.frases.sonidos.soundboard.MainActivity

/**
 * A sound takes one of the grid's two columns; an app of the menu, after the sounds, takes both.
 */
class SpanLookup(private val activity: MainActivity) : GridLayoutManager.SpanSizeLookup() {
  override fun getSpanSize(position: Int) = if (position < activity.soundAdapter.list.size) 1 else 2
}
