/*
 * Starts a menu server on a loopback port from the menu.json file, points apps.menu.url at it,
 * launches the activity, and waits up to about 5 s for the apps. It then prints the visible views
 * depth first and draws the decor view into an ARGB bitmap. NATIVE graphics mode makes that draw
 * produce real pixels.
 */
package dramefen.play.frases.sonidos.soundboard;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import menu.MenuServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start: Robolectric is its host here, so this does what Android's launcher does, with the
 * menu server stand-in on loopback, then prints what the screen shows and writes target/screen.png.
 * Run: mvn test -Dtest=StartApp. It is no test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address.
        HttpServer menu = MenuServer.start(Paths.get("stubs/menu/menu.json"), 0);
        System.setProperty("apps.menu.url", "http://127.0.0.1:" + menu.getAddress().getPort() + "/");
        // The host's media info: Robolectric decodes no sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 100 times, 50 ms apart, idling the main looper each time. If no apps arrive,
        // it goes on with only the sounds.
        for (int wait = 0; wait < 100 && activity.soundAdapter.getApps().isEmpty(); wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen written to target/screen.png");
        menu.stop(0);
    }

    private static void print(View view, String indent) {
        // A hidden view and its whole subtree are skipped, so a banner that failed to load is not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view without an id prints none; getResourceEntryName gives only the name part of the
        // id.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        // TextViews, buttons included, print their text; other views print their content
        // description, if any.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                + (text == null ? "" : " \"" + text + "\""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
