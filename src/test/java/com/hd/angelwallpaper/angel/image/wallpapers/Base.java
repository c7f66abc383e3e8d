/*
 * Gives every test the same Robolectric device, the app's "beige" preferences, helpers that launch
 * the gallery activity and drain the main looper, builders for local and remote configs, a fake
 * Play Services install and lookups of today's date-keyed counters. Before each test, static
 * fields of AdManager, FirebaseDatabase and UnityAds are reset by reflection.
 */
package com.hd.angelwallpaper.angel.image.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;

/** What the tests share: the device, the app's preferences, and a fresh start of process state. */
@RunWith(RobolectricTestRunner.class)
public abstract class Base {
    final Context context = RuntimeEnvironment.getApplication();

    /** AdManager, the remote database and Unity keep static state, which outlives one test here. */
    @Before
    public void freshProcess() throws Exception {
        // Per static field: a final collection is emptied since it can't be reassigned, other
        // final fields are left as they are, references become null, booleans false and other
        // primitives 0.
        for (String name : new String[]{"com.hd.angelwallpaper.angel.image.wallpapers.AdManager",
                "com.google.firebase.database.FirebaseDatabase", "com.unity3d.ads.UnityAds"}) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                if (Modifier.isFinal(field.getModifiers())) {
                    if (field.get(null) instanceof Collection) ((Collection<?>) field.get(null)).clear();
                } else if (!field.getType().isPrimitive()) {
                    field.set(null, null);
                } else if (field.getType() == boolean.class) {
                    field.set(null, false);
                } else {
                    field.set(null, 0);
                }
            }
        }
    }

    SharedPreferences prefs() {
        // Every helper reads the same "beige" file, opened with mode 0, MODE_PRIVATE.
        return context.getSharedPreferences("beige", 0);
    }

    String setting(String key) {
        // Missing keys read as the empty string, never null.
        return prefs().getString(key, "");
    }

    static void idle() {
        // Runs every task already queued on the main looper, so work the app posts finishes before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    augusta launch() {
        augusta activity = Robolectric.buildActivity(augusta.class).setup().get();
        idle();
        return activity;
    }

    /** A config as the remote database hands it on, with ads lines by their slots. */
    AppConfig config(String sanatan, String line21, String line22, String line31, String line32, String line41) {
        AppConfig config = new AppConfig();
        // Fixed values shared by every test config; slots 11, 12 and 42 stay null, so only the
        // lines passed in are set.
        config.clair = 1000;
        config.defense = 3;
        config.exported = 4;
        config.signals = 2;
        config.nanak = setting("pistols");
        config.mann = setting("sumanta");
        config.sanatan = sanatan;
        config.econpapers21 = line21;
        config.econpapers22 = line22;
        config.econpapers31 = line31;
        config.econpapers32 = line32;
        config.econpapers41 = line41;
        return config;
    }

    /** Stores a local config as an earlier start would have left it. */
    void storeLocal(long version, AppConfig config) {
        // Stored as Gson JSON under "prohibits" with its version under "beth"; commit writes
        // synchronously, so the next launch sees it.
        prefs().edit().putString("prohibits", new Gson().toJson(config)).putLong("beth", version).commit();
    }

    /** The remote config's node, under the settings' path. */
    DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference(setting("prevailing") + setting("subsidy"));
    }

    /** Stores a remote config as the database would hold it. */
    void storeRemote(long version, AppConfig config) {
        VersionedConfig remote = new VersionedConfig();
        remote.kedarnath = version;
        remote.palmer = config;
        // kedarnath carries the version and palmer the config.
        remote().setValue(remote);
    }

    void onlineWithPlayServices() {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        shadowOf(context.getPackageManager()).installPackage(services);
    }

    static String today() {
        // java.sql.Date prints yyyy-mm-dd in the default time zone; dropping the dashes gives the
        // yyyymmdd part of the counter keys.
        return new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "");
    }

    long counter(String kind, String placementKey) {
        // The key is kind, then today, then the placement setting; an absent key counts 0.
        return prefs().getLong(kind + today() + setting(placementKey), 0);
    }
}
