/*
 * Runs MainActivity under Robolectric as the launcher would, and checks each job through its views
 * and the SDK's static singletons: the sound grid and playback, the banner and interstitial, the
 * fab actions, the consent dialog and the apps menu. A MockWebServer answers the menu request, and
 * setUp points the apps.menu.url property at it before any start. With nothing queued, the server
 * answers each request with 404. The SDK singletons outlive each test, so a test clears or sets
 * the fields it reads, such as d.a, d.b or c_3.a.
 */
package dramefen.play.frases.sonidos.soundboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import j.f.d.u0;
import j.f.d.v0;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The app's jobs, each through MainActivity as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and tearDown
     * shuts it down.
     */
    private final MockWebServer menu = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // The host's media info: Robolectric decodes no sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        ((QueueDispatcher) menu.getDispatcher()).setFailFast(new MockResponse().setResponseCode(404));
        // The server starts only after the fail-fast response is set, so an early request still
        // gets it. A 404 leaves the grid with only the sounds, since AppsCallback only logs an
        // error status.
        menu.start();
        // The activity's menu request goes under this base, and the menu test checks the path it
        // takes.
        System.setProperty("apps.menu.url", menu.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        menu.shutdown();
        // Dexter keeps a static instance; clearing it by reflection keeps one test's permission
        // request from carrying into the next.
        Field dexter = Dexter.class.getDeclaredField("instance");
        dexter.setAccessible(true);
        dexter.set(null, null);
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the views and the grid are
     * laid out when it returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static TextView item(MainActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws for an item that is not bound yet.
        return (TextView) activity.rec.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitForMenu(MainActivity activity, int items) throws InterruptedException {
        // Polls up to 100 times, 20 ms apart, about 2 s in all, until the adapter has at least
        // items entries. Each pass idles the paused main looper so the callback's runOnUiThread
        // post can run. It returns quietly on timeout and leaves the failure to the caller's
        // assertions.
        for (int wait = 0; wait < 100 && activity.soundAdapter.getItemCount() < items; wait++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent chosen(MainActivity activity) {
        // Sharing goes through a chooser: this checks that the started intent is one and returns
        // the intent it wraps.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    // Sound grid

    @Test
    public void theGridShowsTheSoundsAndATapPlaysOne() throws Exception {
        // With this transform the shadow records only the descriptor's offset, so the check below
        // can match the data source by the asset's start offset.
        DataSource.setFileDescriptorTransform((descriptor, offset) -> "offset " + offset);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals("Hola amigo.mp3", activity.first);
        // Three sound assets and no apps, because the menu answers 404.
        assertEquals(3, activity.soundAdapter.getItemCount());
        assertEquals("Hola amigo.mp3", item(activity, 0).getText().toString());
        assertEquals("Que risa.mp3", item(activity, 1).getText().toString());
        assertEquals("Ya basta.mp3", item(activity, 2).getText().toString());

        item(activity, 1).performClick();
        assertEquals("Que risa.mp3", activity.actualSound);
        assertTrue(activity.mediaPlayer.isPlaying());
        // The same asset's start offset, passed through the transform, shows the player was set
        // from this asset's descriptor.
        try (AssetFileDescriptor sound = activity.getAssets().openFd("sounds/Que risa.mp3")) {
            assertEquals(DataSource.toDataSource("offset " + sound.getStartOffset()), shadowOf(activity.mediaPlayer).getDataSource());
        }

        // Pausing and stopping the activity must stop the shared player, and the shadow's state
        // records that.
        controller.pause().stop();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(activity.mediaPlayer).getState());
    }

    // Ads

    @Test
    public void theAdsInitialiseOnceAndTheBannerShows() {
        // The first activity is discarded. With the SDK state shared, the second start must not
        // record another event with id 14, which shows that init ran once.
        start();
        MainActivity activity = start();
        assertEquals(1, j.f.d.p2.g.A().a.stream().filter(event -> event.a == 14).count());
        // u0 starts hidden and becomes visible only when its listener's a() runs, which v0.C calls
        // only once init has completed.
        LinearLayout adView = activity.findViewById(R.id.ad_view);
        assertEquals(1, adView.getChildCount());
        assertTrue(adView.getChildAt(0) instanceof u0);
        assertEquals(View.VISIBLE, adView.getChildAt(0).getVisibility());
    }

    @Test
    public void withNoAdReadyAPendingFeatureShowsAToastAndALoadIsAsked() {
        MainActivity activity = start();
        item(activity, 0).performClick();
        // Marks the interstitial as not loaded after start, so the pending share has no ad to wait
        // for.
        v0.m().c_3.a = false;
        activity.findViewById(R.id.fab_share_sound).performClick();
        assertEquals("Not Ads Loaded now:S", ShadowToast.getTextOfLatestToast());
        // j() reads a, which only a load sets again, so true here means a load ran after the
        // toast.
        assertTrue(v0.m().c_3.j());
        // The share did not run: nothing was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pauseAndResumeFlipTheSdksResumedFlag() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // e_3.k is a Boolean, compared with boxed values, so a null flag would fail both checks.
        controller.pause();
        assertEquals(Boolean.FALSE, v0.m().e_3.k);
        controller.resume();
        assertEquals(Boolean.TRUE, v0.m().e_3.k);
    }

    // Fab actions

    @Test
    public void shareTheAppOffersItsStoreLink() {
        MainActivity activity = start();
        activity.findViewById(R.id.fab_shared).performClick();
        assertEquals("Download Sonidos Dramefen on Google Play. https://play.google.com/store/apps/details?id="
                + "dramefen.play.frases.sonidos.soundboard", chosen(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareTheSoundRunsOnceTheInterstitialClosesAndOffersACachedCopy() {
        MainActivity activity = start();
        // The tap sets the current sound, which the share acts on.
        item(activity, 0).performClick();
        // The interstitial loaded at once, and showing it closes it at once; the close runs the
        // waiting share.
        activity.findViewById(R.id.fab_share_sound).performClick();

        Intent share = chosen(activity);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("dramefen.play.frases.sonidos.soundboard.provide", stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The cached copy's name is "Hola amigo.mp3" in lower case, with an underscore for the
        // space.
        assertEquals(1881, new File(activity.getCacheDir(), "hola_amigo.mp3").length());
        // The next interstitial is loaded, and the feature does not run again when it closes.
        assertTrue(v0.m().c_3.j());
        // Showing clears c_3.a and calls the listener's l, k and d in turn. No chooser follows, so
        // the share ran only once.
        activity.adsManager.showInterstitial();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void saveTheSoundWithPermissionCopiesItIntoDownloads() {
        MainActivity activity = start();
        // Granted before the tap, so the save goes on without a permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        item(activity, 0).performClick();
        activity.findViewById(R.id.fab_save).performClick();
        // Runs the pending main-looper messages so the save and its dialog finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The copy goes to a Sonidos_Dramefen folder under the public Downloads, with the same
        // lower-case name as the share's cached copy.
        assertEquals(1881, new File(downloads, "Sonidos_Dramefen/hola_amigo.mp3").length());
        assertEquals("Save successfully!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void saveTheSoundWithoutPermissionShowsAToast() {
        MainActivity activity = start();
        item(activity, 0).performClick();
        activity.findViewById(R.id.fab_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Without the grant, Dexter starts its DexterActivity from the application. The test
        // builds that activity from the intent and answers the request it made.
        Intent request = shadowOf(activity.getApplication()).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        int code = shadowOf(dexter).getLastRequestedPermission().requestCode;
        // Answers with the request code Dexter used and denies the one permission.
        dexter.onRequestPermissionsResult(code, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The app needs permissions to continue :S", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openTheLibrariesShowsTheirText() {
        MainActivity activity = start();
        activity.findViewById(R.id.fab_readme).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog shows the libraries string parsed as HTML, so the expected text goes through
        // Html.fromHtml as well.
        assertEquals(Html.fromHtml(activity.getString(R.string.libraries)).toString(),
                ((TextView) shadowOf(dialog).getView()).getText().toString());
    }

    // Consent

    @Test
    public void theConsentChoiceIsStoredAndReachesTheSdkAtTheNextStart() {
        MainActivity activity = start();
        // By choice: item 0 stores 1 and sends consent true; item 1 stores 0 and sends false; item
        // 2 stores 2, sends no consent and sets do_not_sell to "true".
        int[] stored = {1, 0, 2};
        Boolean[] consent = {true, false, null};
        String[] doNotSell = {null, null, "true"};
        for (int choice = 0; choice < 3; choice++) {
            activity.findViewById(R.id.consent).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
            assertEquals(stored[choice], activity.data.getPrefs().getInt("consent", -1));

            // d.a and d.b are static and keep the last start's values, so they are cleared before
            // each start.
            j.d.a.a.c.n.d.a = null;
            j.d.a.a.c.n.d.b.clear();
            // The stored choice is used from the next ads init on, so a new activity is started to
            // pass it to the SDK.
            start();
            assertEquals(consent[choice], j.d.a.a.c.n.d.a);
            assertEquals(doNotSell[choice], j.d.a.a.c.n.d.b.get("do_not_sell"));
        }
    }

    // Apps menu

    @Test
    public void theMenuShowsItsAppsAfterTheSoundsAcrossBothColumns() throws Exception {
        // Two apps follow the three sounds, at positions 3 and 4.
        menu.enqueue(new MockResponse().setBody("{\"ey\": [{\"name\": \"Uno\", \"url\": \"https://apps.example/uno\"},"
                + " {\"name\": \"Dos\", \"url\": \"https://apps.example/dos\"}]}"));
        MainActivity activity = start();
        // The answer arrives off the main thread, so the test waits until all five items are
        // there.
        waitForMenu(activity, 5);
        // takeRequest gives the first recorded request, here the menu fetch.
        assertEquals("/menu/dramefen-sonidos/", menu.takeRequest().getPath());

        assertEquals("Uno", item(activity, 3).getText().toString());
        assertEquals("Dos", item(activity, 4).getText().toString());
        // Span 1 for the last sound and span 2 for each app, from SpanLookup's split at list.size.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) activity.rec.getLayoutManager()).getSpanSizeLookup();
        assertEquals(1, spans.getSpanSize(2));
        assertEquals(2, spans.getSpanSize(3));
        assertEquals(2, spans.getSpanSize(4));

        item(activity, 4).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Uri.parse("https://apps.example/dos"), open.getData());
    }

    @Test
    public void anErrorStatusLeavesTheSoundsAlone() throws Exception {
        // A 500 with a well-formed body shows that the status, not the body, decides: no apps are
        // added.
        menu.enqueue(new MockResponse().setResponseCode(500).setBody("{\"ey\": []}"));
        MainActivity activity = start();
        // Waits up to 5 s for the request, so the answer is on its way before polling starts.
        menu.takeRequest(5, TimeUnit.SECONDS);
        // Asking for 4 items, one more than the sounds, makes the poll run its full 2 s, long
        // enough for a wrongly added app to show.
        waitForMenu(activity, 4);
        assertEquals(3, activity.soundAdapter.getItemCount());
    }
}
