package app.ads.mediation

import dramefen.play.frases.sonidos.soundboard.R

object ViewIds {
  @JvmField val listaDeBotones = R.id.listaDeBotones
}
