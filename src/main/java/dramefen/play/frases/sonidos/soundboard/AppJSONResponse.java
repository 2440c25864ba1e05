/*
 * Wraps the list of App entries that Api.getApps yields; the constructor rejects a null list with
 * an exception, and getEy returns the stored reference.
 */
package dramefen.play.frases.sonidos.soundboard;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class AppJSONResponse {
   public final List<App> ey;

   public AppJSONResponse(List<App> ey) {
      Intrinsics.checkNotNullParameter(ey, "ey");
      this.ey = ey;
   }

   public final List<App> getEy() {
      return this.ey;
   }
}
