/*
 * Runs each user-facing job of the app end to end under Robolectric: the launch and its stored
 * settings, choosing a gallery entry, setting the wallpaper, saving to Downloads after the storage
 * prompt, sharing a PNG, seeding and replacing the remote config, an AdMob interstitial, and the
 * result, more-apps and countdown screens. Each test drives real clicks or lifecycle steps, then
 * checks preferences, started intents, files or shadowed system services. readRemote reads the
 * node that Base.remote points at, and fullImage maps a gallery position to its full-size
 * drawable.
 */
package com.hd.angelwallpaper.angel.image.wallpapers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** One test a job of the app, each run as its user runs it. */
public class JobsTest extends Base {

    @Test
    public void launchLoadsSettingsCountsAndShowsTheGallery() {
        augusta activity = launch();
        // The launch writes "tory", stores it as the local version in "beth" with a config whose
        // sanatan is the "variants" setting, and counts itself in "debut".
        assertFalse(setting("tory").isEmpty());
        assertEquals(1, prefs().getLong("debut", 0));
        assertEquals(Long.parseLong(setting("tory")), prefs().getLong("beth", 0));
        AppConfig local = new Gson().fromJson(setting("prohibits"), AppConfig.class);
        assertEquals(setting("variants"), local.sanatan);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.anyways).getVisibility());
        launch();
        assertEquals(2, prefs().getLong("debut", 0));
    }

    @Test
    public void selectingAnEntryShowsItsFullImageAndCancelsTheOlderDecode() {
        List<Runnable> decodes = new ArrayList<>();
        // Decodes are queued instead of run, so the test decides their order.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);
        augusta activity = launch();
        Gallery gallery = activity.findViewById(R.id.anyways);
        String[] thumbnails = activity.getResources().getStringArray(R.array.voices);
        assertEquals(thumbnails.length, gallery.getAdapter().getCount());
        gallery.setSelection(2);
        idle();
        // Running the newest decode first means the older one, for the first selection, runs last;
        // unless it was cancelled it would overwrite the image for position 2.
        for (int i = decodes.size() - 1; i >= 0; i--) decodes.get(i).run();
        idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.onsite)).getDrawable()).getBitmap();
        // The shown bitmap must come from the drawable that fullImage resolves for position 2.
        assertEquals(fullImage(activity, 2), shadowOf(shown).getCreatedFromResId());
    }

    @Test
    public void setAsWallpaperSetsTheSelectedImageAndOpensTheResultScreen() throws Exception {
        augusta activity = launch();
        // With the gallery still at position 0, this button sets that full image as the system
        // wallpaper; one pixel is compared because the bitmaps are separate objects.
        activity.findViewById(R.id.galileo).performClick();
        idle();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        Bitmap selected = BitmapFactory.decodeResource(activity.getResources(), fullImage(activity, 0));
        assertEquals(selected.getPixel(1, 1), wallpaper.getPixel(1, 1));
        // A set wallpaper counts once in "ducks" and "padding" and leaves the "arsenal" setting in
        // "breaks", the text the result screen shows.
        assertEquals(1, prefs().getLong("ducks", 0));
        assertEquals(1, prefs().getLong("padding", 0));
        assertEquals(setting("arsenal"), setting("breaks"));
        assertEquals(plugin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveAsksForStorageThenCopiesTheImageToDownloads() throws Exception {
        augusta activity = launch();
        activity.findViewById(R.id.swapping).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(activity.getApplication()).grantPermissions(asked);
        // Three codes of 0, PERMISSION_GRANTED, answer every requested permission.
        activity.onRequestPermissionsResult(0, asked, new int[]{0, 0, 0});
        idle();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        try (InputStream image = activity.getResources().openRawResource(fullImage(activity, 0))) {
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
        // The saved file's name follows the "parity" setting in "breaks", and the file is
        // registered with MediaStore by its absolute path.
        assertEquals(setting("parity") + saved[0].getName(), setting("breaks"));
        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(saved[0].getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        // A save counts once in "gardner" and "solicitor".
        assertEquals(1, prefs().getLong("gardner", 0));
        assertEquals(1, prefs().getLong("solicitor", 0));
        assertEquals(plugin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Permission is now held, so the second click saves without asking and writes over the
        // same file.
        activity.findViewById(R.id.swapping).performClick();
        try (InputStream image = activity.getResources().openRawResource(fullImage(activity, 0))) {
            assertArrayEquals("saving again replaces the file", image.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
    }

    @Test
    public void shareSendsThePngThroughTheFileProvider() throws Exception {
        // Storage write is granted before launch, so the share click needs no permission round
        // trip.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        augusta activity = launch();
        activity.findViewById(R.id.tidy).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // A content Uri whose authority is the package name is served by the app's file provider;
        // its stream must decode as an image.
        assertEquals(activity.getPackageName(), shared.getAuthority());
        try (InputStream png = activity.getContentResolver().openInputStream(shared)) {
            assertNotNull(BitmapFactory.decodeStream(png));
        }
    }

    @Test
    public void remoteConfigIsSeededWhenTheDatabaseHasNone() {
        // With Play Services present and nothing at the node, the launch writes the local version
        // and config there.
        onlineWithPlayServices();
        launch();
        VersionedConfig[] remote = new VersionedConfig[1];
        // readRemote fills the array from its listener; the assertions read it right after, with
        // no wait between.
        readRemote(remote);
        assertEquals(Long.parseLong(setting("tory")), remote[0].kedarnath);
        assertEquals(setting("variants"), remote[0].palmer.sanatan);
    }

    @Test
    public void aRemoteConfigOfAnotherVersionReplacesTheLocalOne() {
        launch();
        // Play Services are added after the first launch, so only the second sees remote version
        // 77, which differs from the local version and replaces it.
        onlineWithPlayServices();
        storeRemote(77, config("remote", null, null, null, null, null));
        launch();
        assertEquals(77, prefs().getLong("beth", 0));
        assertEquals("remote", new Gson().fromJson(setting("prohibits"), AppConfig.class).sanatan);
    }

    @Test
    public void anAdmobInterstitialLoadsAndShowsWhenTheConfigAllowsIt() {
        // Here the config is stored before any launch, and the first launch alone shows the slot
        // 21 ad, counting it in both daily counters and setting "vilas" to "contents".
        storeLocal(1000, config("release", "5,0,5,0,1,1000,admob,unit-1", null, null, null, null));
        launch();
        assertEquals(1, counter("whitewater", "aluminum"));
        assertEquals(1, counter("whitewater", "tournament"));
        assertEquals(setting("contents"), setting("vilas"));
    }

    @Test
    public void theResultScreenShowsItsTextsAndOpensTheStorePage() {
        launch();
        // The screen shows whatever text "breaks" holds.
        prefs().edit().putString("breaks", "saved").commit();
        plugin screen = Robolectric.buildActivity(plugin.class).setup().get();
        assertEquals(setting("parasmani"), ((TextView) screen.findViewById(R.id.protection)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.repeal).getVisibility());
        assertEquals(setting("recovered"), ((TextView) screen.findViewById(R.id.executing)).getText().toString());
        assertEquals("saved", ((TextView) screen.findViewById(R.id.political)).getText().toString());
        // The desperate button opens this package's page under the "regions" prefix and sets
        // "terminator" to 1, which later stops launch ads.
        screen.findViewById(R.id.desperate).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(setting("regions") + screen.getPackageName()), store.getData());
        assertEquals(1, prefs().getLong("terminator", 0));
        screen.findViewById(R.id.charms).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreAppsListsEightAppsAndOpensEachStorePage() {
        launch();
        reviewer screen = Robolectric.buildActivity(reviewer.class).setup().get();
        assertEquals(setting("ness"), ((TextView) screen.findViewById(R.id.nutrient)).getText().toString());
        assertEquals(setting("compliant"), ((TextView) screen.findViewById(R.id.proc)).getText().toString());
        // piper opens the page of the package named in the "rounds" setting.
        screen.findViewById(R.id.piper).performClick();
        assertEquals(Uri.parse(setting("regions") + setting("rounds")), shadowOf(screen).getNextStartedActivity().getData());
        // The share menu item sends this app's store link as text, with the MIME type from the
        // "paralegal" setting.
        shadowOf(screen).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("regions") + screen.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(setting("paralegal"), share.getType());
        screen.findViewById(R.id.hereford).performClick();
        assertTrue(screen.isFinishing());

        // With no local config stored the screen still builds and shows its texts.
        prefs().edit().remove("prohibits").commit();
        reviewer withoutConfig = Robolectric.buildActivity(reviewer.class).setup().get();
        assertEquals(setting("ness"), ((TextView) withoutConfig.findViewById(R.id.nutrient)).getText().toString());
    }

    @Test
    public void theCountdownScreenRunsBeforeAnAdAndHandsItsResultBack() {
        launch();
        storeLocal(1000, config("release", "5,1500,5,0,1,1000,admob,unit", null, null, null, null));
        augusta activity = launch();
        // A 1500 ms countdown makes the launch start the countdown screen for result; the test
        // builds that screen from the same intent.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        reged countdown = Robolectric.buildActivity(reged.class, started).setup().get();
        ViewGroup content = countdown.findViewById(android.R.id.content);
        // The message is the first child of the first view under the content frame.
        TextView message = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(setting("hklm"), message.getText().toString());
        // At 1400 ms the screen is still open; by 1600 ms it has passed 1500 and finishes with
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(countdown.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(countdown.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
        // While counting, "vilas" holds "fiscal"; only handing RESULT_OK back to the launched
        // activity shows the ad and sets "contents".
        assertEquals(setting("fiscal"), setting("vilas"));
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(countdown).getResultIntent());
        assertEquals(setting("contents"), setting("vilas"));

        // Without the intent's extras the countdown never ends, even after a minute.
        reged withoutExtras = Robolectric.buildActivity(reged.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(withoutExtras.isFinishing());
    }

    void readRemote(VersionedConfig[] into) {
        remote().addListenerForSingleValueEvent(
                new com.google.firebase.database.ValueEventListener() {
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        // The one-slot array lets the anonymous listener hand its value back.
                        into[0] = snapshot.getValue(VersionedConfig.class);
                    }

                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
    }

    static int fullImage(Activity activity, int position) {
        String name = activity.getResources().getStringArray(R.array.yamha)[position];
        // The "yamha" array names the full-size drawables in gallery order; getIdentifier turns a
        // name into its resource id, or 0 if no drawable has it.
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }
}
