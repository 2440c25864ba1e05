/*
 * Builds a soundboard screen from the files under assets/sounds: it keeps the names not ending in
 * ".raw", prepares one MediaPlayer on the first kept name, and hands the list and that player to a
 * two-column grid adapter. Four image buttons, wired from items the constructor builds, run
 * share-app, share-sound, save-sound and libraries actions; the flagged ones first show an
 * interstitial through AdsController, and featureFunction later runs the stored action. Both sound
 * actions read actualSound, which this class never reassigns after initialization. onCreate also
 * enqueues the remote app menu request, and the lifecycle callbacks forward pause and resume
 * through the controller's activity and stop playback on stop.
 */
package dramefen.play.frases.sonidos.soundboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.mediation.AdConfig;
import app.ads.mediation.AdsController;
import app.ads.mediation.AlertManager;
import app.ads.mediation.AppsCallback;
import app.ads.mediation.FabItem;
import app.ads.mediation.SoundAdapter;
import app.ads.mediation.SpanLookup;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import j.f.d.s2.d;
import j.f.d.v0;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainActivity extends AppCompatActivity {
    /**
     * Holds the action of the most recently tapped flagged button; each flagged tap overwrites it,
     * and featureFunction runs it without clearing it.
     */
    public Function0<Unit> fabAction;
    /**
     * Assigned in the constructor, so it is non-null when onCreate loops over it; the loop wires
     * buttons in list order.
     */
    public List<FabItem> fabItems;
    /**
     * Created lazily by findCachedViewById and maps a view id to the view found for it.
     */
    public HashMap<Integer, View> viewCache;
    public RecyclerView rec;
    public SoundAdapter soundAdapter;
    public AdConfig data;
    public AdsController adsManager;
    /**
     * Prepared in onCreate and passed to SoundAdapter, so the adapter and this field refer to the
     * same player.
     */
    public MediaPlayer mediaPlayer;
    public Rest rest;
    public AlertManager alertManager;
    /**
     * Name of the first kept asset file, the one the player is prepared on.
     */
    public String first = "";
    /**
     * File name relative to assets/sounds; shareSound and saveSound both build their asset path
     * and output name from it.
     */
    public String actualSound = "";

    /**
     * Static so the ShareAppAction lambda can call it with the activity; a null activity raises
     * NullPointerException through throw null. The shared text is "Download " plus the app name,
     * the store sentence and the package name appended to the store link.
     */
    public static final void shareApp(MainActivity activity) {
        if (activity == null) {
            throw null;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        StringBuilder text = new StringBuilder("Download ");
        text.append(activity.getString(R.string.app_name));
        text.append(" on Google Play. https://play.google.com/store/apps/details?id=");
        text.append(activity.getPackageName());
        intent.putExtra("android.intent.extra.TEXT", text.toString());
        activity.startActivity(Intent.createChooser(intent, "Share " + activity.getString(R.string.app_name)));
    }

    /**
     * Every step sits in one try so checked exceptions from list, openFd, setDataSource and
     * prepare escape unchanged through sneakyThrow instead of being declared.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_main);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // AdConfig must exist before AlertManager is built from it; the null check right after
            // cannot fire because the field was just assigned.
            this.data = new AdConfig(this);
            this.adsManager = new AdsController(this);
            AdConfig config = this.data;
            if (config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }

            this.alertManager = new AlertManager(this, config);
            // The ads controller is set up before the click listeners, which call
            // setFeaturePending and showInterstitial on it.
            this.adsManager.initAds();
            // A fab flagged true waits for an interstitial: featureFunction runs it once the ad closes.
            for (FabItem item : this.fabItems) {
                // Each item id must name a view in activity_main, or setImageResource throws
                // NullPointerException.
                ImageView fab = findViewById(item.id);
                fab.setImageResource(item.icon);
                fab.setContentDescription(item.title);
                fab.setOnClickListener(v -> {
                    // Unflagged items run their action at once and never touch fabAction.
                    if (!item.flag) {
                        item.action.invoke();
                        return;
                    }
                    // The action is stored before the interstitial is shown so featureFunction
                    // finds it when the ad flow calls back.
                    this.fabAction = item.action;
                    this.adsManager.setFeaturePending(true);
                    this.adsManager.showInterstitial();
                });
            }
            this.rest = new Rest();
            // File names under assets/sounds. An empty folder gives an empty array, which then
            // fails at list.get(0).
            String[] sounds = this.getAssets().list("sounds");
            StringBuilder sizeText = new StringBuilder("EL tama\u00f1o es: ");
            Intrinsics.checkNotNull(sounds);
            sizeText.append(sounds.length);
            String message = sizeText.toString();
            System.out.println(message);
            ArrayList<String> list = new ArrayList<>();

            for (String sound : sounds) {
                String element = "Elemento " + sound;
                System.out.println(element);
                // The suffix test is case-sensitive (ignoreCase false), so "x.RAW" is kept. For
                // assets ["a.mp3", "b.raw", "c.mp3"] the list becomes ["a.mp3", "c.mp3"] and first
                // is "a.mp3".
                if (!StringsKt.endsWith(sound, ".raw", false)) {
                    list.add(sound);
                }
            }

            // Takes index 0, the first kept entry. At least one entry is required, or this
            // throws IndexOutOfBoundsException.
            this.first = list.get(0);
            this.mediaPlayer = new MediaPlayer();
            String firstText = "El primer sonido es: " + this.first;
            System.out.println(firstText);

            // AssetManager.openFd works only for assets stored uncompressed in the APK; a
            // compressed one throws FileNotFoundException, which escapes through sneakyThrow.
            AssetFileDescriptor descriptor = this.getAssets().openFd("sounds/" + this.first);
            Intrinsics.checkNotNullExpressionValue(descriptor, "assets.openFd(\"sounds/$first\")");
            MediaPlayer player = this.mediaPlayer;
            Intrinsics.checkNotNull(player);
            // The offset and length select the asset's bytes inside the package file, and the
            // descriptor is closed right after setDataSource has taken them.
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            player = this.mediaPlayer;
            Intrinsics.checkNotNull(player);
            // prepare() is synchronous and runs on the main thread; an IOException or
            // IllegalStateException here aborts onCreate.
            player.prepare();
            player = this.mediaPlayer;
            Intrinsics.checkNotNull(player);
            player.setVolume(1.0F, 1.0F);
            // Goes through the view cache; checkNotNullExpressionValue throws if the layout has no
            // listaDeBotones view.
            RecyclerView r = (RecyclerView) this.findCachedViewById(R.id.listaDeBotones);
            Intrinsics.checkNotNullExpressionValue(r, "listaDeBotones");
            this.rec = r;
            player = this.mediaPlayer;
            Intrinsics.checkNotNull(player);
            this.soundAdapter = new SoundAdapter(list, this, player);
            RecyclerView recycler = this.rec;
            if (recycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rec");
                throw null;
            }

            // Two columns per row; the SpanLookup installed below can change how many columns an
            // item spans.
            recycler.setLayoutManager(new GridLayoutManager(this, 2));
            recycler = this.rec;
            if (recycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rec");
                throw null;
            }

            recycler.setHasFixedSize(true);
            recycler = this.rec;
            if (recycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rec");
                throw null;
            }

            SoundAdapter adapter = this.soundAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundAdapter");
                throw null;
            }

            recycler.setAdapter(adapter);
            RecyclerView.Adapter observed = this.soundAdapter;
            if (observed == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundAdapter");
                throw null;
            }

            // notifies observers that the data set changed
            observed.notifyDataSetChanged();
            recycler = this.rec;
            if (recycler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rec");
                throw null;
            }

            // rec was given a GridLayoutManager above and nothing in between replaces it, so the
            // span lookup is installed here.
            RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new SpanLookup(this));
            }

            try {
                // The menu request is asynchronous and its result goes to AppsCallback; an
                // exception thrown while building or enqueueing it is only printed, so the sound
                // grid still loads.
                Rest api = this.rest;
                Intrinsics.checkNotNull(api);
                api.getApps().enqueue(new AppsCallback(this));
            } catch (Exception e) {
                String error = "Exc: " + e.getMessage();
                System.out.print(error);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
            // flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        // If onCreate threw before adsManager was assigned, the check below throws
        // UninitializedPropertyAccessException after super.onDestroy.
        super.onDestroy();
        AdsController controller = this.adsManager;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }

        System.out.println("Me destruyo");
    }

    @Override
    public void onPause() {
        // Logs through v0's f, calls onPause with the controller's activity on each value in
        // provider.b when that activity is non-null, and sets e_3.k to FALSE; any throwable inside
        // the try goes to f.b instead of escaping.
        super.onPause();
        AdsController controller = this.adsManager;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }

        MainActivity activity = controller.activity;
        v0 instance = v0.m();
        // A null result from v0.m() raises NullPointerException through throw null.
        if (instance == null) throw null;
        d.a tag = d.a.API;

        try {
            instance.f.a(tag, "onPause()", 1);
            j.f.d.y2.c provider = j.f.d.y2.c.b();
            if (provider == null) throw null;
            if (activity != null) {
                for (j.f.d.y2.c.a listener : provider.b.values()) {
                    listener.onPause(activity);
                }
            }

            if (instance.e_3 != null) {
                instance.e_3.k = Boolean.FALSE;
            }
        } catch (Throwable e) {
            instance.f.b(tag, "onPause()", e);
        }
    }

    @Override
    public void onResume() {
        // Mirrors onPause, but first stores the activity in instance.w and provider.a, so each
        // listener's onResume receives that same activity; e_3.k becomes TRUE.
        super.onResume();
        AdsController controller = this.adsManager;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }

        MainActivity activity = controller.activity;
        v0 instance = v0.m();
        if (instance == null) throw null;
        d.a tag = d.a.API;

        try {
            instance.w = activity;
            instance.f.a(tag, "onResume()", 1);
            j.f.d.y2.c provider = j.f.d.y2.c.b();
            if (provider == null) throw null;
            if (activity != null) {
                provider.a = activity;
                for (j.f.d.y2.c.a listener : provider.b.values()) {
                    listener.onResume(provider.a);
                }
            }

            if (instance.e_3 != null) {
                instance.e_3.k = Boolean.TRUE;
            }
        } catch (Throwable e) {
            instance.f.b(tag, "onResume()", e);
        }
    }

    @Override
    public void onStop() {
        // The adapter's player is stopped whenever the activity leaves the screen; an
        // IllegalStateException from stop() in a state that does not allow it is swallowed.
        super.onStop();
        SoundAdapter adapter = this.soundAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundAdapter");
            throw null;
        }

        try {
            // A stopped MediaPlayer must be prepared again before start() can play.
            adapter.mediaPlayer.stop();
        } catch (Exception e) {
        }

        AdsController controller = this.adsManager;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
    }

    /**
     * Shows the R.string.libraries HTML in a white TextView with 10dp side and 8dp top and bottom
     * padding, inside an AlertDialog whose window background is cleared; each padding side
     * converts its dp value with metrics read from the AlertManager's activity.
     */
    public final void readmeLibrary() {
        AlertManager manager = this.alertManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertManager");
            throw null;
        }

        TextView view = new TextView(manager.activity);
        Activity leftContext = manager.activity;
        DisplayMetrics leftMetrics = new DisplayMetrics();
        WindowManager leftWindowManager = leftContext.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(leftWindowManager, "mainActivity.windowManager");
        leftWindowManager.getDefaultDisplay().getMetrics(leftMetrics);
        float horizontalDp = 10;
        // At density 2.0, 10dp gives 20px and 8dp gives 16px. The int cast truncates fractions.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalDp, leftMetrics);
        Activity topContext = manager.activity;
        DisplayMetrics topMetrics = new DisplayMetrics();
        WindowManager topWindowManager = topContext.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(topWindowManager, "mainActivity.windowManager");
        topWindowManager.getDefaultDisplay().getMetrics(topMetrics);
        float verticalDp = 8;
        int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalDp, topMetrics);
        Activity rightContext = manager.activity;
        DisplayMetrics rightMetrics = new DisplayMetrics();
        WindowManager rightWindowManager = rightContext.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(rightWindowManager, "mainActivity.windowManager");
        rightWindowManager.getDefaultDisplay().getMetrics(rightMetrics);
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, horizontalDp, rightMetrics);
        Activity bottomContext = manager.activity;
        DisplayMetrics bottomMetrics = new DisplayMetrics();
        WindowManager bottomWindowManager = bottomContext.getWindowManager();
        Intrinsics.checkNotNullExpressionValue(bottomWindowManager, "mainActivity.windowManager");
        bottomWindowManager.getDefaultDisplay().getMetrics(bottomMetrics);
        view.setPadding(left, top, right, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, verticalDp, bottomMetrics));
        view.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        // LinkMovementMethod lets taps on the HTML links open them instead of being ignored by the
        // TextView.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setText(Html.fromHtml(manager.activity.getString(R.string.libraries)));
        view.setBackgroundColor(Color.WHITE);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        view.setClickable(true);
        view.setLinksClickable(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(manager.activity);
        builder.setView(view);
        // show() creates and displays the dialog in one step, and its window is non-null
        // afterwards.
        AlertDialog dialog = builder.show();
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        // A transparent window leaves only the TextView's white background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Copies the current asset into the cache directory and offers it to other apps through a
     * content URI; any failure is rethrown unchanged through sneakyThrow.
     */
    public final void shareSound() {
        try {
            // The cache file name is actualSound with spaces made "_", then lowercased, so
            // "Hola amigo.MP3" becomes "hola_amigo.mp3".
            String fileName = StringsKt.replace(actualSound, " ", "_", false).toLowerCase();
            File source_file = new File(getCacheDir(), fileName);
            // FileOutputStream truncates, so an earlier cached copy with the same name is
            // overwritten. Both streams close on every path, and a failed copy goes to the catch
            // below instead of being shared.
            try (FileOutputStream out_stream = new FileOutputStream(source_file);
                    InputStream in_stream = getAssets().open("sounds/" + actualSound)) {
                Intrinsics.checkNotNullExpressionValue(in_stream, "assets.open(\"sounds/$actualSound\")");
                // Copies in 1024-byte chunks until read returns -1; a 2500-byte asset is read as
                // 1024, 1024, 452, then -1.
                byte[] buffer = new byte[1024];
                int read = in_stream.read(buffer, 0, buffer.length);

                while (read != -1) {
                    out_stream.write(buffer, 0, read);
                    read = in_stream.read(buffer, 0, buffer.length);
                }

                in_stream.close();
                out_stream.flush();
                out_stream.close();
            }

            Intent intent = new Intent(Intent.ACTION_SEND);
            // The MIME type is fixed at audio/mp3 whatever the file's extension.
            intent.setType("audio/mp3");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus ".provide", and it must match a FileProvider
            // declared for this app whose paths cover the cache directory, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provide", source_file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read grant lets the chosen receiving app open the content URI without storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share sound"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Wraps the four actions as Function0 lambdas for the fab items. The two sound items are
     * flagged true, and both read actualSound.
     */
    public MainActivity() {
        // Each local class is a zero-argument Kotlin lambda (super(0) sets arity 0) whose invoke
        // calls one method on the outer instance and returns Unit.INSTANCE.
        final class SaveSoundAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                MainActivity.this.saveSound();
                return Unit.INSTANCE;
            }

            SaveSoundAction(MainActivity activity) {
                super(0);
            }
        }

        final class ShareAppAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                MainActivity.shareApp(MainActivity.this);
                return Unit.INSTANCE;
            }

            ShareAppAction(MainActivity activity) {
                super(0);
            }
        }

        final class ShareSoundAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                MainActivity.this.shareSound();
                return Unit.INSTANCE;
            }

            ShareSoundAction(MainActivity activity) {
                super(0);
            }
        }

        final class ReadmeAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                MainActivity.this.readmeLibrary();
                return Unit.INSTANCE;
            }

            ReadmeAction(MainActivity activity) {
                super(0);
            }
        }

        // Arrays.asList gives a fixed-size list backed by the array, so add or remove throw
        // UnsupportedOperationException; each id here must exist in activity_main because onCreate
        // looks them up.
        this.fabItems = Arrays.asList(new FabItem[]{
                new FabItem("SHARE THE APP", R.drawable.shared, R.id.fab_shared, false, new ShareAppAction(this)),
                new FabItem("SHARE THE SOUND", R.drawable.share_sound, R.id.fab_share_sound, true, new ShareSoundAction(this)),
                new FabItem("DOWNLAOD SOUND", R.drawable.download, R.id.fab_save, true, new SaveSoundAction(this)),
                new FabItem("OPEN LIBRARIES", R.drawable.book, R.id.fab_readme, false, new ReadmeAction(this))});
    }

    /**
     * Rejects a null view with an exception, then asks the AlertManager to show its consent
     * dialog; before onCreate sets alertManager it throws UninitializedPropertyAccessException.
     */
    public final void consentTocoOus(View view) {
        Intrinsics.checkNotNullParameter(view, "V");
        AlertManager manager = this.alertManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertManager");
            throw null;
        }
        manager.showConsent();
    }

    @Override
    public void onRestart() {
        // Each restart builds a fresh AdConfig and an AlertManager on it, replacing the ones from
        // onCreate; the null check cannot fire because config was just created.
        super.onRestart();
        AdConfig config = new AdConfig(this);
        this.data = config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("data");
            throw null;
        }
        this.alertManager = new AlertManager(this, config);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A found view is cached and returned on later calls without a new lookup; a null result is
     * stored too, so get yields null again and findViewById is retried each time.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Runs the fab action that waited for an interstitial.
     */
    public final void featureFunction() {
        // Does nothing until a flagged button has been tapped; since fabAction is not cleared, a
        // second call reruns the same action.
        if (this.fabAction != null) {
            this.fabAction.invoke();
        }
    }

    /**
     * Returns the AlertManager or throws UninitializedPropertyAccessException when onCreate has
     * not set it yet.
     */
    public final AlertManager getAlertManager() {
        AlertManager manager = this.alertManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertManager");
            throw null;
        }
        return manager;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through Dexter: a denial shows a toast, a grant copies the
     * current asset to Downloads, an empty rationale callback ignores the rationale request, and
     * request errors go to PermissionErrorIgnorer.
     */
    public final void saveSound() {
        Dexter.withActivity(this).withPermission("android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new PermissionListener() {
            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                AlertManager manager = MainActivity.this.getAlertManager();
                manager.showToast("The app needs permissions to continue :S");
            }

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                try {
                    MainActivity activity = MainActivity.this;
                    String sound = activity.actualSound;
                    Intrinsics.checkNotNullParameter(sound, "sound");
                    File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    Intrinsics.checkNotNullExpressionValue(downloads, "Environment.getExternalS\u2026ment.DIRECTORY_DOWNLOADS)");
                    String appName = activity.getString(R.string.app_name);
                    String folderName = StringsKt.replace(appName, " ", "_", false);
                    // The folder under Downloads is the app name with spaces made "_", so "Sound
                    // Box" becomes Downloads/Sound_Box.
                    File folder = new File(downloads.getAbsolutePath() + "/" + folderName);
                    // mkdirs failure is not checked. It shows up as a FileNotFoundException below,
                    // which is logged and shown to the user.
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    Log.i("Test", "copyResources");
                    InputStream input = activity.getAssets().open("sounds/" + sound);
                    Intrinsics.checkNotNullExpressionValue(input, "context.assets.open(\"sounds/$sound\")");
                    // Uses the same naming as shareSound: spaces become "_", then the whole name
                    // is lowercased.
                    String fileName = StringsKt.replace(sound, " ", "_", false).toLowerCase();
                    if (!new File(fileName).exists()) {
                        StringBuilder builder;
                        String localizedMessage;
                        // The already open asset stream and the output stream are both closed by
                        // try-with-resources on every path, including the failure paths below.
                        try (input; FileOutputStream output = new FileOutputStream(
                                new File(downloads.getAbsolutePath() + "/" + folderName, fileName))) {
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = input.read(buffer, 0, 1024);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            input.close();
                            output.close();
                            // The return skips the failure log and the failure message that follow
                            // the catch blocks.
                            activity.getAlertManager().showMessage("Save successfully!");
                            return;
                        } catch (FileNotFoundException e) {
                            builder = new StringBuilder("copyResources - ");
                            localizedMessage = e.getLocalizedMessage();
                        } catch (IOException e) {
                            builder = new StringBuilder("copyResources - ");
                            localizedMessage = e.getLocalizedMessage();
                        }
                        // Reached only when opening or writing the output failed.
                        Log.i("Testing", builder.append(localizedMessage).toString());
                        activity.getAlertManager().showMessage("Save failed!");
                    }
                } catch (Throwable thrown) {
                    // Any other throwable, such as an IOException from assets.open, escapes
                    // unchanged through the listener's own sneakyThrow.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
            }

            // Gives the anonymous listener its own helper with the same unchecked-cast rethrow as
            // the outer one.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }).withErrorListener(PermissionErrorIgnorer.INSTANCE).check();
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
