package app.ads.mediation

/**
 * A fab: its title, icon, view id and action. Flagged true, the action waits for an interstitial.
 */
class FabItem(
  @JvmField val title: String,
  @JvmField val icon: Int,
  @JvmField val id: Int,
  @JvmField val flag: Boolean,
  @JvmField val action: () -> Unit
)
