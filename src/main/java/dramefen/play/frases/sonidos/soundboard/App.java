package dramefen.play.frases.sonidos.soundboard;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

/**
 * One app of the menu: its name and its store link. Keep stops shrinking from renaming the fields,
 * which Gson fills from the matching JSON keys.
 */
@Keep
public final class App {
   public final String name;
   public final String url;

   public App(String name, String url) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(url, "url");
      this.name = name;
      this.url = url;
   }
}
