/*
 * Receives Dexter permission-request errors and discards them; saveSound passes its single shared
 * INSTANCE to withErrorListener.
 */
package dramefen.play.frases.sonidos.soundboard;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public final class PermissionErrorIgnorer implements PermissionRequestErrorListener {
   public static final PermissionErrorIgnorer INSTANCE = new PermissionErrorIgnorer();

   @Override
   public final void onError(DexterError error) {
   }
}
