/*
 * Runs a wallpaper gallery screen that first loads key/value settings from a bundled, hex-encoded
 * raw resource into the private "beige" preferences. It then reconciles a versioned JSON config
 * blob between those preferences and a Firebase Realtime Database node, and uses the config's
 * thresholds, random rolls and counters to decide when to call into AdManager. Thumbnails come
 * from an adapter, and the selected item's full-size image is decoded off the main thread by
 * DecodeTask into the preview. Three buttons set the wallpaper, save the image to Downloads, or
 * share it through a FileProvider. The prefs and editor fields are shared by every method and
 * re-fetched after each apply. loadSettings must run before any other preference read, and a
 * config blob must exist before applyConfig runs.
 */
package com.hd.angelwallpaper.angel.image.wallpapers;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as its own gallery selection listener and button click listener, so gallery, onItemSelected
 * and onClick all work through the same instance fields.
 */
public class augusta extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery gallery;
    /**
     * The bitmap currently shown in the preview; DecodeTask recycles it before storing a newer
     * one.
     */
    private Bitmap previewBitmap;
    private ImageView preview;


    /**
     * Thumbnail ids drive the adapter's count, while imageIds at the same index gives the
     * full-size image for preview, wallpaper, save and share.
     */
    private ArrayList<Integer> thumbnailIds;
    private ArrayList<Integer> imageIds;
    /**
     * The most recent decode task, kept so a newer selection or onDestroy can cancel it;
     * onPostExecute clears it once the preview is set.
     */
    private DecodeTask decodeTask;

    /**
     * Every write batches on editor and ends with apply, after which prefs is fetched again from
     * the same "beige" file.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    FirebaseDatabase database;
    DatabaseReference versionReference;
    /**
     * Upper bound for every random roll in onCreate, so each roll falls in 1..rollRange.
     */
    int rollRange;
    long deadlines;
    /**
     * Version number given to any seeded config and the minimum local version accepted when the
     * remote copy cannot be checked.
     */
    long configVersion;
    /**
     * Random value drawn once per creation and compared with config.clair in applyConfig.
     */
    long launchRoll;
    String patty;
    String empty = "";
    int permissionRequestCode;
    VersionedConfig localConfig;
    AppConfig defaults;
    AppConfig config;
    VersionedConfig remoteConfig;
    Long remoteVersion;
    String saral;
    /**
     * Counts onResume calls for this instance, starting from 0 in onCreate.
     */
    long resumeCount;
    /**
     * Number of gallery ad attempts made by the adapter; 0 selects the first-ad threshold, and any
     * other value selects the later one.
     */
    long galleryAdCount;
    String spatial;
    String utah;
    Long localVersion;
    String uber;
    String updating;
    String justified;
    String contents;
    boolean remoteReadDone;
    boolean suketu;
    /**
     * Records which button asked for storage permission, 1 for save and 2 for share, so the
     * permission result can replay it.
     */
    int pendingAction;
    String pannalal;
    String suneet;
    /**
     * Counts adapter getView calls since the last gallery ad attempt, and is reset to 0 after each
     * attempt.
     */
    int boundViews = 0;
    String fierce;
    String ekaaksha;
    String sarvadaman;
    String sells;
    String prevailing;
    String balakumara;
    String variants;
    String mahadev;
    String shriram;
    String flexible;
    String control;
    String intense;
    String conclusion;
    String occupancy;
    String shortage;
    String goin;
    String holden;
    String aluminum;
    String chandrashekar;
    String fiscal;
    String titus;
    String strongly;
    String supervisor;
    String exceptions;
    String imageName;


    /**
     * Loads settings, resets per-launch counters and rolls, and builds the gallery before any
     * network work. It then chooses among the Firebase, offline and error paths to decide whether
     * applyConfig runs.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Counters are set per activity instance, so a recreated activity starts counting resumes
        // and gallery ads afresh.
        resumeCount = 0;
        galleryAdCount = 0;

        // All settings, counters and the config blob live in this one private preferences file.
        prefs = getSharedPreferences("beige", MODE_PRIVATE);
        editor = prefs.edit();

        // Must come before the reads below, since it is what writes these keys into prefs.
        loadSettings();

        supervisor = prefs.getString("supervisor", empty);
        ekaaksha = prefs.getString("ekaaksha", empty);
        titus = prefs.getString("titus", empty);
        shortage = prefs.getString("shortage", empty);
        goin = prefs.getString("goin", empty);
        holden = prefs.getString("holden", empty);
        aluminum = prefs.getString("aluminum", empty);
        chandrashekar = prefs.getString("chandrashekar", empty);
        occupancy = prefs.getString("occupancy", empty);
        conclusion = prefs.getString("conclusion", empty);
        intense = prefs.getString("intense", empty);
        control = prefs.getString("control", empty);
        shriram = prefs.getString("shriram", empty);
        mahadev = prefs.getString("mahadev", empty);
        prevailing = prefs.getString("prevailing", empty);
        contents = prefs.getString("contents", empty);
        fiscal = prefs.getString("fiscal", empty);
        flexible = prefs.getString("flexible", empty);
        variants = prefs.getString("variants", empty);
        utah = prefs.getString("utah", empty);
        justified = prefs.getString("justified", empty);
        strongly = prefs.getString("strongly", empty);
        exceptions = prefs.getString("exceptions", empty);
        sarvadaman = prefs.getString("sarvadaman", empty);
        sells = prefs.getString("sells", empty);
        balakumara = prefs.getString("balakumara", empty);
        updating = prefs.getString("updating", empty);
        pannalal = prefs.getString("pannalal", empty);
        suneet = prefs.getString("suneet", empty);
        spatial = prefs.getString("spatial", empty);
        uber = prefs.getString("uber", empty);
        fierce = prefs.getString("fierce", empty);
        patty = prefs.getString("patty", empty);
        saral = prefs.getString("saral", empty);
        // A value under "tory" or "deadlines" that is not a number throws NumberFormatException
        // here and aborts onCreate.
        configVersion = Long.parseLong(prefs.getString("tory", supervisor));
        deadlines = Long.parseLong(prefs.getString("deadlines", supervisor));
        // Reads the same key as configVersion. rollRange must be positive, because it is the bound
        // for every nextInt call below.
        rollRange = Integer.parseInt(prefs.getString("tory", supervisor));
        try {
            // The returned package info is discarded; only the lookup itself runs.
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        boundViews = 0;

        // Initialised before applyConfig or any adapter call can ask AdManager for counts or ads.
        AdManager.init(this);

        // Gives a value from 1 to rollRange inclusive. For example, rollRange 10 gives 1 to 10.
        launchRoll = new Random().nextInt(rollRange) + 1;

        editor = prefs.edit();
        editor.putString("vilas", holden);
        // "debut" is incremented on each creation and never reset here, so it accumulates across
        // launches.
        editor.putLong("debut", 1 + prefs.getLong("debut", 0));
        // These per-launch counters restart at 0; onWallpaperSet increments "ducks" and onSaved
        // increments "gardner".
        editor.putLong("ducks", 0);
        editor.putLong("gardner", 0);
        editor.putLong("lambert", 0);

        // Each key is "happening" plus a name string from prefs, and each gets an independent roll
        // from 1 to rollRange, e.g. 1..10 when rollRange is 10.
        long pick;
        pick = new Random().nextInt(rollRange) + 1;
        editor.putLong("happening" + shortage, pick);

        pick = new Random().nextInt(rollRange) + 1;
        editor.putLong("happening" + goin, pick);

        pick = new Random().nextInt(rollRange) + 1;
        editor.putLong("happening" + aluminum, pick);

        pick = new Random().nextInt(rollRange) + 1;
        editor.putLong("happening" + chandrashekar, pick);

        pick = new Random().nextInt(rollRange) + 1;
        editor.putLong("happening" + conclusion, pick);

        pick = new Random().nextInt(rollRange) + 1;
        editor.putLong("happening" + intense, pick);

        pick = new Random().nextInt(rollRange) + 1;
        editor.putLong("happening" + shriram, pick);

        pick = new Random().nextInt(rollRange) + 1;
        editor.putLong("happening" + mahadev, pick);

        // "postnuke" starts true on every launch and only applyConfig can clear it; "selection"
        // starts false and only applyConfig can set it.
        editor.putBoolean("postnuke", true);
        editor.putBoolean("selection", false);

        editor.putString("extracted", prefs.getString("hklm", empty));

        // apply makes the values visible in memory at once and writes them to disk in the
        // background, so the reads that follow see them.
        editor.apply();
        prefs = getSharedPreferences("beige", MODE_PRIVATE);

        // The gallery is built before config reconciliation, so the screen does not wait on the
        // network.
        showGallery();


        // "prohibits" holds an AppConfig serialised as JSON, and "beth" holds its version.
        String storedJson = prefs.getString("prohibits", empty);

        localConfig = new VersionedConfig();

        localVersion = 0L;
        // A stored JSON blob means an earlier copy exists, and its version is read from "beth".
        // With no blob, localVersion stays 0 and seedLocal seeds local defaults.
        if (!storedJson.equals(empty)) {
            localConfig.palmer = new Gson().fromJson(storedJson, AppConfig.class);
            localVersion = prefs.getLong("beth", 0);
            localConfig.kedarnath = localVersion;
        }

        // After seedLocal, localVersion takes configVersion, the same version seedLocal just
        // stored.
        if (localVersion == 0) {
            seedLocal();
            localVersion = configVersion;
        }

        // There are four outcomes: Firebase is consulted only when online with Play services
        // available. Offline, without Play services, or on a synchronous exception, applyConfig
        // runs only when localVersion >= configVersion. For example, configVersion 5 with stored
        // version 3 while offline applies nothing.
        if (isOnline()) {
            try {
                if (isPlayServicesAvailable(this)) {
                    remoteVersion = null;


                    database = FirebaseDatabase.getInstance();
                    versionReference = database.getReference(
                            prevailing + prefs.getString("subsidy", empty)
                    ).child("kedarnath");

                    // remoteReadDone is set to true by either callback, which marks that the remote
                    // read has finished.
                    remoteReadDone = false;

                    // The node path is prevailing plus the stored "subsidy" string, and its
                    // "kedarnath" child holds the remote version number.
                    database.getReference(
                            prevailing + prefs.getString("subsidy", empty)
                    ).child("kedarnath").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteReadDone = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // A missing remote version means the remote node is seeded with local
                            // defaults, which are then treated as version configVersion.
                            if (remoteVersion == null) {
                                // On a first run, seedRemote and seedLocal both stamp
                                // configVersion, so the versions then match and applyConfig runs
                                // without a second read.
                                seedRemote();
                                remoteVersion = configVersion;
                            }
                            // Traced cases: remote 7 and local 7 apply the local blob; remote 999
                            // with local 5 and configVersion 5 also applies it; remote 6 with
                            // local 5 refetches the whole node. Longs are compared by value
                            // because == on two Long objects compares references.
                            if (remoteVersion.longValue() == localVersion.longValue()) {
                                applyConfig();
                            } else if (remoteVersion == 999 && localVersion >= configVersion) {
                                applyConfig();
                            } else {
                                fetchRemote();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            // Error toasts appear only when "selection" is true, which only
                            // applyConfig sets.
                            remoteReadDone = true;
                            if (getSharedPreferences("beige", MODE_PRIVATE).getBoolean("selection", false))
                                Toast.makeText(augusta.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            // When offline or on error, local data is used only if its version is
                            // not older than configVersion.
                            if (localVersion >= configVersion) {
                                applyConfig();
                            }
                        }
                    });

                } else {
                    if (getSharedPreferences("beige", MODE_PRIVATE).getBoolean("selection", false))
                        Toast.makeText(this, "possible", Toast.LENGTH_LONG).show();
                    if (localVersion >= configVersion) {
                        applyConfig();
                    }
                }

            } catch (Exception e) {
                if (getSharedPreferences("beige", MODE_PRIVATE).getBoolean("selection", false))
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                if (localVersion >= configVersion) {
                    applyConfig();
                }
            }
        } else {

            if (localVersion >= configVersion) {
                applyConfig();
            }
        }

    }

    /**
     * Builds the default config from preference strings and writes it, wrapped with version
     * configVersion, over the whole remote node. That write also replaces the "kedarnath" child
     * that was just found missing. Local prefs and localVersion are left unchanged.
     */
    private void seedRemote() {

        defaults = new AppConfig();
        // clair becomes the bound for launchRoll, while defense and exported become the first-ad
        // and later-ad view thresholds used by the adapter.
        defaults.clair = Long.parseLong(prefs.getString("licensee", empty));
        defaults.lillian = 0;
        defaults.defense = Long.parseLong(prefs.getString("stunning", empty));
        defaults.exported = Long.parseLong(prefs.getString("shardul", empty));
        defaults.signals = Long.parseLong(prefs.getString("wasted", empty));
        defaults.nanak = prefs.getString("pistols", empty);
        defaults.mann = prefs.getString("sumanta", empty);
        defaults.huda = prefs.getString("winding", empty);
        // sanatan starts as the "variants" string, and applyConfig compares it with "flexible" to
        // choose between the flag and the ad branch.
        defaults.sanatan = variants;
        defaults.econpapers11 = empty;
        defaults.econpapers12 = empty;
        defaults.econpapers21 = empty;
        defaults.econpapers22 = empty;
        defaults.econpapers31 = empty;
        defaults.econpapers32 = empty;
        defaults.econpapers41 = empty;
        defaults.econpapers42 = empty;

        VersionedConfig remote = new VersionedConfig();
        remote.kedarnath = configVersion;
        remote.palmer = defaults;

        database.getReference(prevailing + prefs.getString("subsidy", empty)).setValue(remote);

    }

    /**
     * Produces the same defaults as seedRemote but stores them locally as the JSON blob with
     * version configVersion, so applyConfig has a blob to parse.
     */
    private void seedLocal() {
        defaults = new AppConfig();
        defaults.clair = Long.parseLong(prefs.getString("licensee", empty));
        defaults.lillian = 0;
        defaults.defense = Long.parseLong(prefs.getString("stunning", empty));
        defaults.exported = Long.parseLong(prefs.getString("shardul", empty));
        defaults.signals = Long.parseLong(prefs.getString("wasted", empty));
        defaults.nanak = prefs.getString("pistols", empty);
        defaults.mann = prefs.getString("sumanta", empty);
        defaults.huda = prefs.getString("winding", empty);
        defaults.sanatan = variants;
        defaults.econpapers11 = empty;
        defaults.econpapers12 = empty;
        defaults.econpapers21 = empty;
        defaults.econpapers22 = empty;
        defaults.econpapers31 = empty;
        defaults.econpapers32 = empty;
        defaults.econpapers41 = empty;
        defaults.econpapers42 = empty;

        editor.putLong("beth", configVersion);
        editor.putString("prohibits", new Gson().toJson(defaults));
        editor.apply();
        prefs = getSharedPreferences("beige", MODE_PRIVATE);
    }

    /**
     * Replaces the local blob and version with the remote ones. A null snapshot leaves local state
     * unchanged and does not call applyConfig.
     */
    private void fetchRemote() {


        database.getReference(
                prevailing + prefs.getString("subsidy", empty)
        ).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Reads the whole node, version and body together, so the stored version always
                // matches the stored blob.
                remoteConfig = dataSnapshot.getValue(VersionedConfig.class);

                if (remoteConfig != null) {
                    editor = prefs.edit();
                    // palmer is re-serialised to JSON so applyConfig parses the same format that
                    // seedLocal writes.
                    editor.putString("prohibits", new Gson().toJson(remoteConfig.palmer));
                    editor.putLong("beth", remoteConfig.kedarnath);

                    editor.apply();
                    prefs = getSharedPreferences("beige", MODE_PRIVATE);

                    applyConfig();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Unlike the other error paths, this toast is not gated on "selection", and
                // applyConfig is not called, so no ads are requested on this launch.
                Toast.makeText(augusta.this, "complete", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Parses the stored blob, may clear the "postnuke" gate from the launch roll, then either sets
     * the "selection" flag or runs both ad checks.
     */
    private void applyConfig() {

        // fromJson returns null for an empty string, so applyConfig needs a stored blob, or
        // config.clair throws.
        config = new Gson().fromJson(prefs.getString("prohibits", empty), AppConfig.class);
        // launchRoll is random from 1 to rollRange. When it exceeds clair, the "postnuke" gate is
        // switched off for this launch.
        if (launchRoll > config.clair) {
            // For example, launchRoll 8 with clair 5 sets "postnuke" false, so every ad check that
            // needs it fails until the next launch. A clair of rollRange or more never clears it.
            editor.putBoolean("postnuke", false);
            editor.apply();

            prefs = getSharedPreferences("beige", MODE_PRIVATE);
        }
        // A matching value sets the "selection" flag, which enables the error toasts elsewhere,
        // and skips both AdLine blocks.
        if (config.sanatan.equals(flexible)) {
            editor.putBoolean("selection", true);
            editor.apply();
            prefs = getSharedPreferences("beige", MODE_PRIVATE);

        } else {


            // AdLine is given the empty string rather than null when the field is absent.
            if (config.econpapers21 == null) {
                config.econpapers21 = empty;
            }


            AdLine line;

            line = new AdLine(config.econpapers21);
            // All five conditions must hold for slot aluminum: show and click counts below the
            // line's limits, "terminator" below 1, "postnuke" set, and the cadence check. Because
            // && short-circuits, cadenceAllows is called only when the first four pass.
            if (AdManager.showCount(this, aluminum) < line.maxShows
                    && AdManager.clickCount(this, aluminum) < line.maxClicks
                    && prefs.getLong("terminator", 0) < 1
                    && prefs.getBoolean("postnuke", false)
                    && AdManager.cadenceAllows(this, aluminum, line.skipFirst, line.every, line.rollLimit)) {
                // The network is set before each load, so each AdLine can name its own network.
                AdManager.setNetwork(line.network);
                AdManager.loadAndShow(line.unitId, this, line.countdownMillis, aluminum);
            }

            if (config.econpapers22 == null) {
                config.econpapers22 = empty;
            }

            // This second line, for slot chandrashekar, only preloads; the preload is shown later
            // from showGalleryAd, and it has no cadence check here.
            line = new AdLine(config.econpapers22);

            if (AdManager.showCount(this, chandrashekar) < line.maxShows
                    && AdManager.clickCount(this, chandrashekar) < line.maxClicks
                    && prefs.getLong("terminator", 0) < 1
                    && prefs.getBoolean("postnuke", false)
            ) {
                AdManager.setNetwork(line.network);
                AdManager.preload(line.unitId, this, chandrashekar);
            }
        }
    }

    /**
     * Wallpaper needs no permission. On Android 6 and later, save and share first check storage
     * permission and otherwise record the action in pendingAction and request it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.galileo:
                setAsWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.swapping:
                // Below Android 6, storage permission is granted at install, so both actions run
                // directly.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveToDownloads(gallery.getSelectedItemPosition())) {
                            onSaved();
                        }
                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (saveToDownloads(gallery.getSelectedItemPosition())) {
                        onSaved();
                    }
                }
                break;
            case R.id.tidy:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    share(gallery.getSelectedItemPosition());
                }
                break;
        }
    }

    /**
     * Cancelling the unfinished decode makes its onPostExecute recycle the bitmap instead of
     * setting it on this activity's views.
     */
    protected void onDestroy() {
        AdManager.release(this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // A running decode is stopped with cancelDecode, which also asks BitmapFactory to abort,
        // so only the latest selection reaches the preview.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }
        // decodeTask is kept so a later selection or onDestroy can cancel it.
        if (!suketu) decodeTask = (DecodeTask) new DecodeTask(this).execute(position);
    }

    /**
     * Static setters let DecodeTask write the activity's fields through the reference it holds.
     */
    static void setPreviewBitmap(augusta activity, Bitmap bitmap) {
        activity.previewBitmap = bitmap;
    }

    static void setDecodeTask(augusta activity, DecodeTask task) {
        activity.decodeTask = task;
    }

    public void onNothingSelected(AdapterView adapterView) {
    }

    /**
     * Prefs are re-fetched here because other activities started from this one may have changed
     * the file.
     */
    protected void onResume() {
        super.onResume();
        prefs = getSharedPreferences("beige", MODE_PRIVATE);
        // resumeCount counts resumes. The first resume follows onCreate; later ones come back from
        // another screen.
        resumeCount += 1;
        // The first resume does nothing. From the second resume on, displays is true and the
        // chandrashekar preload is checked.
        if (resumeCount > 1) {
            boolean displays = false;
            if (resumeCount == 2) {
                displays = true;
            }
            if (resumeCount > 2) {
                displays = true;
            }
            if (displays) {

                    // config is set in applyConfig or by the adapter. If neither has run, this line
                    // throws.
                    if (config.econpapers22 == null) {
                        config.econpapers22 = empty;
                    }

                    AdLine line = new AdLine(config.econpapers22);
                    if (AdManager.showCount(this, chandrashekar) < line.maxShows
                            && AdManager.clickCount(this, chandrashekar) < line.maxClicks
                            && prefs.getLong("terminator", 0) < 1
                            && prefs.getBoolean("postnuke", false)
                    ) {
                        // A ready preload for chandrashekar is kept. One ready for another slot is
                        // released and replaced, and when none is ready a new one is requested.
                        if (AdManager.isPreloadReady(this)) {
                            if (!AdManager.preloadSlot.equals(chandrashekar)) {
                                AdManager.release(this);
                                AdManager.setNetwork(line.network);
                                AdManager.preload(line.unitId, this, chandrashekar);
                            }

                        } else {
                            AdManager.setNetwork(line.network);
                            AdManager.preload(line.unitId, this, chandrashekar);
                        }
                    }

            }
            if (!displays) {
                finish();
            }
        }
    }

    /**
     * Streams the full-size raw resource, not the thumbnail, to the system wallpaper. Only on
     * success does it set RESULT_OK and run onWallpaperSet; an IOException, including one on
     * close, is only logged.
     */
    private void setAsWallpaper(int position) {
        // imageIds and the gallery must share indexes, because the selected position is used
        // directly.
        try (InputStream wallpaper = getResources().openRawResource(imageIds.get(position))) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("sees", e.getMessage());
        }
    }

    private boolean saveToDownloads(int position) {
        BitmapFactory.decodeStream(getResources().openRawResource(imageIds.get(position)));
        // The name array is indexed by the same position, so it must stay aligned with imageIds.
        imageName = getResources().getStringArray(R.array.yamha)[position];
        // The destination is the public Downloads directory joined by string concatenation with
        // preference strings and the image name, so any separators must come from those strings.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath()
                + balakumara + prefs.getString("satyavrata", empty)
                + sarvadaman + imageName + exceptions + pannalal;
        File destFile = new File(path);
        // The file is copied from the resource found by name rather than from imageIds. Each name
        // in yamha must therefore resolve, since addImageIds skips unresolved names and would
        // shift imageIds against this array.
        int id = getResources().getIdentifier(imageName, patty, getPackageName());
        InputStream inputStream = getResources().openRawResource(id);
        try {
            copy(inputStream, destFile);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning false keeps onSaved, and its counters, from running when the copy fails.
            return false;
        }
        return true;
    }

    private void share(int position) {

        // The full-size image is decoded and re-encoded as PNG into the app cache, so the shared
        // file is a fresh copy.
        Bitmap icon = BitmapFactory.decodeStream(getResources().openRawResource(imageIds.get(position)));
        try {
            // mkdirs creates the cache subfolder the first time and does nothing once it exists.
            File folder = new File(getCacheDir(), strongly);
            folder.mkdirs();
            String path = folder + balakumara + justified + exceptions + updating;
            // The file is written through this concatenated path but read back through
            // File(imagePath, name) below, so both must name the same file.
            FileOutputStream fos = new FileOutputStream(path);

            // rollRange serves as the compress quality here. PNG ignores quality, so the value has
            // no effect on output.
            icon.compress(Bitmap.CompressFormat.PNG, rollRange, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), strongly);
        File newFile = new File(imagePath, justified + exceptions + updating);
        // FileProvider only returns a URI for a file under a path configured for this authority,
        // and otherwise throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.angelwallpaper.angel.image.wallpapers", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The chooser title is the "saral" string read from prefs.
            startActivity(Intent.createChooser(shareIntent, saral));
        }

    }

    /**
     * Only the write permission is checked, which is also the first one requested.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        // The request code is permissionRequestCode, which is never assigned and so is 0.
        // onRequestPermissionsResult ignores the code anyway.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, permissionRequestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked; it belongs to the first permission requested.
        // pendingAction records which button asked for permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // pendingAction is not reset afterwards, so it keeps its value until a button sets it
            // again.
            if (pendingAction == 1) {
                if (saveToDownloads(gallery.getSelectedItemPosition())) {
                    onSaved();
                }
            }
            if (pendingAction == 2) {
                share(gallery.getSelectedItemPosition());
            }
        }
    }

    /**
     * Reached only from the adapter's view counting, and shows the chandrashekar preload that
     * applyConfig or onResume requested.
     */
    private void showGalleryAd() {


        // The ad checks here mirror applyConfig but also require cadenceAllows and isPreloadReady
        // to pass.
        config = new Gson().fromJson(prefs.getString("prohibits", empty), AppConfig.class);
        if (config.econpapers22 == null) {
            config.econpapers22 = empty;
        }

        AdLine line = new AdLine(config.econpapers22);
        if (AdManager.showCount(this, chandrashekar) < line.maxShows
                && AdManager.clickCount(this, chandrashekar) < line.maxClicks
                && prefs.getLong("terminator", 0) < 1
                && prefs.getBoolean("postnuke", false)
                && AdManager.cadenceAllows(this, chandrashekar, line.skipFirst, line.every, line.rollLimit)
                && AdManager.isPreloadReady(this)
        ) {
            // Shows the existing preload rather than loading a new one, so nothing appears unless
            // a preload is ready.
            AdManager.showPreload(this, line.countdownMillis, chandrashekar);
        }


    }

    /**
     * Every activity result is forwarded to AdManager unfiltered, which suggests it is how
     * AdManager's countdown screen reports back.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onCountdownResult(requestCode, resultCode, data);
    }

    /**
     * Records the "arsenal" string under "breaks", bumps the counters, then starts the plugin
     * activity.
     */
    public void onWallpaperSet() {
        editor = prefs.edit();
        editor.putString("breaks", prefs.getString("arsenal", empty));
        // "ducks" is reset to 0 in each onCreate, so it counts wallpapers set this launch, while
        // "padding" is never reset here and keeps a running total.
        editor.putLong("ducks", 1 + prefs.getLong("ducks", 0));
        editor.putLong("padding", 1 + prefs.getLong("padding", 0));
        editor.apply();
        prefs = getSharedPreferences("beige", MODE_PRIVATE);
        startActivity(new Intent(this, plugin.class));
    }

    /**
     * The capacity of 24 is only an initial size; the lists grow to however many names resolve.
     */
    private void loadImageIds() {
        thumbnailIds = new ArrayList<>(24);
        imageIds = new ArrayList<>(24);
        addImageIds(getResources(), getApplication().getPackageName(), R.array.yamha, R.array.voices);
    }

    /**
     * Resolves each name in the first array to a full-size id and each name in the second to a
     * thumbnail id, with the resource type taken from the "patty" string. Names that resolve to 0
     * are dropped.
     */
    private void addImageIds(Resources resources, String packageName, int arrayId, int arrayId2) {
        int id;
        String[] stringArray = resources.getStringArray(arrayId);
        for (String str : stringArray) {
            id = resources.getIdentifier(str, patty, packageName);
            if (id != 0) {
                imageIds.add(id);
            }
        }
        stringArray = resources.getStringArray(arrayId2);
        for (String str : stringArray) {
            id = resources.getIdentifier(str, patty, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    private void showGallery() {
        boundViews = 0;
        // loadImageIds must run before the adapter is set, because getCount reads thumbnailIds.
        setContentView(R.layout.adsense);
        loadImageIds();
        setContentView(R.layout.adsense);
        // Views are looked up after the last setContentView, so the references point at the layout
        // actually shown.
        gallery = findViewById(R.id.anyways);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, selection fires only when the gallery settles, which limits
        // how many decode tasks start.
        gallery.setCallbackDuringFling(false);
        findViewById(R.id.galileo).setOnClickListener(this);
        findViewById(R.id.swapping).setOnClickListener(this);
        findViewById(R.id.tidy).setOnClickListener(this);
        preview = findViewById(R.id.onsite);
    }

    /**
     * Builds "breaks" from the same name pieces as the save path, but starting from "parity"
     * instead of the Downloads directory. It then bumps the per-launch "gardner" and the running
     * "solicitor" counter before starting the plugin activity.
     */
    public void onSaved() {
        editor = prefs.edit();
        editor.putString("breaks", prefs.getString("parity", empty)
                + prefs.getString("satyavrata", empty) + sarvadaman + imageName + exceptions + pannalal);
        editor.putLong("gardner", 1 + prefs.getLong("gardner", 0));
        editor.putLong("solicitor", 1 + prefs.getLong("solicitor", 0));
        editor.apply();
        prefs = getSharedPreferences("beige", MODE_PRIVATE);
        startActivity(new Intent(this, plugin.class));
    }

    public void copy(InputStream inputStream, File destFile) throws IOException {
        File folder = destFile.getParentFile();
        // The parent folder is created first so createNewFile does not fail on a missing
        // directory.
        folder.mkdirs();
        destFile.createNewFile();

        // Overwrites an existing file, and closes both streams on every path.
        try (inputStream; FileOutputStream fos = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream, so the loop stops there and writes only the bytes
            // actually read each pass.
            while ((read = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
        }
        // The file is registered with MediaStore only after the streams are closed and the copy
        // has completed.
        addToMediaStore(destFile);

    }

    private void addToMediaStore(File file) {
        ContentValues values = new ContentValues();
        values.put(sarvadaman + suneet, file.getAbsolutePath());

        values.put(uber, justified + "/*");
        values.put(spatial, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder exists or was created, and false with a log entry when creation
     * fails.
     */
    public static boolean ensureFolder(String path) {
        File folder = new File(path);
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e("plug :: ", "bibles");
            return false;
        }
        return true;
    }

    /**
     * Only the SUCCESS result counts, so a missing, disabled or outdated Play services install
     * sends onCreate to the local path.
     */
    public boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    // Decodes the bundled raw settings file and stores its key/value pairs in the preferences.
    private String loadSettings() {
        BufferedReader reader = null;
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.nickelback);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            char[] buffer = new char[inputStream.available()];
            reader.read(buffer);
            reader.close();
            // The key passed to fromXorHex is itself the hex output of toXorHex, so both helpers
            // must stay in step for the decoded text to match.
            String decoded = fromXorHex(new String(buffer),
                    toXorHex("com.hd.angelwallpaper.angel.image.wallpapersgoogle",
                            "srepapllaw.egami.legna.repapllawlegna.dh.moc"));
            editor = prefs.edit();
            // Each line is split on double quotes, so a line shaped "k":"v" gives four parts and
            // stores k as the key and v as the value. Lines with fewer than four parts are
            // skipped.
            String[] lines = decoded.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String[] parts = lines[i].split("\"");
                if (parts.length > 3) {
                    editor.putString(parts[1], parts[3]);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("beige", MODE_PRIVATE);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // Always returns the empty string; the caller ignores it.
        return "";
    }

    // XORs a hex encoded string with the repeated key.
    private static String fromXorHex(String hex, String key) {
        StringBuilder builder = new StringBuilder();
        // The key is doubled until it covers half the hex length, because each output character
        // consumes two hex digits.
        while (key.length() < hex.length() / 2) {
            key = key + key;
        }
        for (int i = 0; i < hex.length(); i += 2) {
            // Two hex digits are parsed per step, e.g. "41" becomes 65. An odd-length input makes
            // the last substring run past the end and throw.
            int value = Integer.parseInt(hex.substring(i, i + 2), 16);
            builder.append(Character.toString((char) (key.charAt(i / 2) ^ value)));
        }
        return builder.toString();
    }

    // XORs the text with the repeated key and returns the result as hex.
    private static String toXorHex(String text, String key) {
        String result = "";
        // The key is doubled until it is at least as long as the text, so every character has a
        // key character at the same index.
        while (key.length() < text.length()) {
            key = key + key;
        }
        for (int i = 0; i < text.length(); i++) {
            String hex = Integer.toHexString(text.charAt(i) ^ key.charAt(i));
            // Pads each value to two hex digits so fromXorHex can read fixed-width pairs. For
            // example, 0x5 becomes "05". A value above 0xff would give three digits and shift every
            // later pair.
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            result = result + hex;
        }
        return result;
    }

    private boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Supplies thumbnail views and uses the number of views bound as the trigger for gallery ad
     * attempts.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        augusta activity;

        ImageAdapter(augusta activity) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();
        }

        /**
         * The count comes from thumbnailIds, which is why loadImageIds has to run before this
         * adapter is attached.
         */
        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup viewGroup) {

            // This inner class shares the activity's fields, so boundViews and activity.boundViews
            // are the same counter.
            boundViews += 1;

            // The blob is parsed on every bind and assigned to the shared config field, which
            // onResume later reads; a null result skips the ad check.
            config = new Gson().fromJson(prefs.getString("prohibits", empty), AppConfig.class);
            if (config != null) {

                if (galleryAdCount == 0) {
                    // The first attempt needs more than defense plus 5 bound views, e.g. defense
                    // 10 triggers on the 16th bind. Later attempts need more than exported, e.g.
                    // exported 20 triggers on the 21st.
                    if (activity.boundViews - 5 > config.defense) {

                        activity.showGalleryAd();
                        // Counters reset even when showGalleryAd shows nothing, so every attempt
                        // starts a new count.
                        boundViews = 0;
                        galleryAdCount += 1;
                    }

                } else {

                    if (activity.boundViews > config.exported) {

                        activity.showGalleryAd();
                        boundViews = 0;
                        galleryAdCount += 1;
                    }
                }

            }


            ImageView imageView;
            // A passed-in view is reused as the ImageView; otherwise one is inflated from the item
            // layout.
            if (view == null) {
                imageView = (ImageView) inflater.inflate(R.layout.trish, viewGroup, false);
            } else {
                imageView = (ImageView) view;
            }
            // Draws thumbnails from thumbnailIds but previews from imageIds at the same position,
            // so both lists must be the same length.
            int imageResId = activity.thumbnailIds.get(position);
            imageView.setImageResource(imageResId);
            Drawable imageDrawable = imageView.getDrawable();
            if (imageDrawable != null) {
                imageDrawable.setDither(true);
            } else {
                Log.e("losses", String.format("driver", imageResId, position));
            }
            return imageView;
        }
    }

    /**
     * Decodes one full-size image off the main thread and hands it to the activity's preview on
     * the main thread.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options options;
        augusta activity;

        DecodeTask(augusta activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            // ARGB_8888 keeps full colour, and dithering is applied later on the drawable rather
            // than during decode.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode aborts a decode in progress and sets options.mCancel, which
         * onPostExecute checks even if the bitmap was already returned.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        /**
         * Only the first position is used; onItemSelected always passes exactly one.
         */
        protected Bitmap doInBackground(Integer... positions) {
            if (isCancelled()) {
                return null;
            }
            try {
                // An OutOfMemoryError yields null, which leaves the current preview as it is.
                return BitmapFactory.decodeResource(this.activity.getResources(), this.activity.imageIds.get(positions[0]), this.options);
            } catch (OutOfMemoryError oom) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // Cancelled results are recycled at once because they will never be displayed.
            if (isCancelled() || this.options.mCancel) {
                bitmap.recycle();
                return;
            }
            // The old bitmap is recycled before the new one is set, so the activity never holds
            // two full-size previews after this call.
            if (this.activity.previewBitmap != null) {
                this.activity.previewBitmap.recycle();
            }
            ImageView imageView = this.activity.preview;
            imageView.setImageBitmap(bitmap);
            augusta.setPreviewBitmap(this.activity, bitmap);
            Drawable localDrawable = imageView.getDrawable();
            localDrawable.setFilterBitmap(true);
            localDrawable.setDither(true);
            imageView.postInvalidate();
            // Clearing the task marks that no decode is pending for the activity.
            augusta.setDecodeTask(this.activity, null);
        }
    }

}
