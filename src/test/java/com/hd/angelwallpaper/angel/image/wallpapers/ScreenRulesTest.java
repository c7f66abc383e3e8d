/*
 * Checks edge rules of config choice, saving and the result screen: a remote config of the same
 * version leaves the local one, offline the local config counts only from the "tory" version up, a
 * denied storage request saves nothing, and the result screen changes its buttons, prompt, link
 * target and lifecycle by stored counters. Each test sets preferences or shadow services first,
 * then launches or builds a screen and checks what it shows or starts.
 */
package com.hd.angelwallpaper.angel.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** The rules of the remote config, the save permission and the result screen. */
public class ScreenRulesTest extends Base {

    @Test
    public void aRemoteConfigOfTheSameVersionKeepsTheLocalOne() {
        launch();
        onlineWithPlayServices();
        // Remote and local both carry version 1000; the local config is stored last and must
        // survive, shown by its "flexible" sanatan setting "selection".
        storeRemote(1000, config("remote", null, null, null, null, null));
        storeLocal(1000, config(setting("flexible"), null, null, null, null, null));
        launch();
        assertTrue(prefs().getBoolean("selection", false));
        assertEquals(setting("flexible"), new Gson().fromJson(setting("prohibits"), AppConfig.class).sanatan);
    }

    @Test
    public void offlineTheLocalConfigIsUsedOnlyWhenNotOlderThanTory() {
        launch();
        onlineWithPlayServices();
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(network).setActiveNetworkInfo(null);
        long tory = Long.parseLong(setting("tory"));
        // One version below "tory" leaves the local config unused, so "selection" is written
        // false; at exactly "tory" it is used.
        storeLocal(tory - 1, config(setting("flexible"), null, null, null, null, null));
        launch();
        assertFalse(prefs().getBoolean("selection", true));
        storeLocal(tory, config(setting("flexible"), null, null, null, null, null));
        launch();
        assertTrue(prefs().getBoolean("selection", false));
    }

    @Test
    public void saveWithStorageDeniedSavesNothing() {
        augusta activity = launch();
        activity.findViewById(R.id.swapping).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Codes of -1 are PERMISSION_DENIED.
        activity.onRequestPermissionsResult(0, asked, new int[]{-1, -1, -1});
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertFalse(downloads.exists() && downloads.list().length > 0);
        // The first start recorded is the permission request itself, so no result screen was
        // opened ahead of it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void resultScreenPromptsAndKeepsOneButtonPastTheSaveCount() {
        launch();
        // One more than the count in the "wasted" setting hides the lick button and centres the
        // remaining one instead of aligning it right.
        prefs().edit().putLong("ducks", Long.parseLong(setting("wasted")) + 1).commit();
        plugin oneButton = Robolectric.buildActivity(plugin.class).setup().get();
        assertEquals(View.GONE, oneButton.findViewById(R.id.lick).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) oneButton.findViewById(R.id.desperate).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        // Building the screen counted one prompt in "lambert".
        assertEquals(1, prefs().getLong("lambert", 0));

        prefs().edit().putLong("ducks", 0).commit();
        plugin twoButtons = Robolectric.buildActivity(plugin.class).setup().get();
        assertEquals(View.VISIBLE, twoButtons.findViewById(R.id.lick).getVisibility());
        assertEquals(View.VISIBLE, twoButtons.findViewById(R.id.repeal).getVisibility());

        // At 5 prompts the "kathleen" text replaces the prompt and repeal is hidden.
        prefs().edit().putLong("lambert", 5).commit();
        plugin noPrompt = Robolectric.buildActivity(plugin.class).setup().get();
        assertEquals(setting("kathleen"), ((TextView) noPrompt.findViewById(R.id.protection)).getText().toString());
        assertEquals(View.GONE, noPrompt.findViewById(R.id.repeal).getVisibility());
    }

    @Test
    public void afterTheStoreVisitTheLinkOpensThePublisherOnEvenCountsAndMoreAppsOnOdd() {
        launch();
        AppConfig local = config("release", null, null, null, null, null);
        local.mann = setting("republic");
        storeLocal(1000, local);
        // A store visit is recorded, so the desperate button no longer opens this app's page.
        prefs().edit().putLong("terminator", 1).commit();
        plugin even = Robolectric.buildActivity(plugin.class).setup().get();
        // With "gardner" at 0, an even count, it opens the "publisher" and "winding" link with
        // flags parsed from "references" and sets "vilas" to "impressed".
        even.findViewById(R.id.desperate).performClick();
        Intent publisher = shadowOf(even).getNextStartedActivity();
        assertEquals(Uri.parse(setting("publisher") + setting("winding")), publisher.getData());
        assertEquals(Integer.parseInt(setting("references")), publisher.getFlags());
        assertEquals(setting("impressed"), setting("vilas"));

        // An odd count sends the same click to the reviewer screen.
        prefs().edit().putLong("gardner", 1).commit();
        plugin odd = Robolectric.buildActivity(plugin.class).setup().get();
        odd.findViewById(R.id.desperate).performClick();
        assertEquals(reviewer.class.getName(), shadowOf(odd).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStorePageOpensInTheStoreAppWhenItIsInstalled() {
        launch();
        plugin screen = Robolectric.buildActivity(plugin.class).setup().get();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("libraries");
        Uri page = Uri.parse(setting("reactor") + screen.getPackageName());
        // Registering an activity for the "reactor" page makes the store app resolvable, so the
        // click targets it explicitly and starts it in a new task.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);
        screen.findViewById(R.id.desperate).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(new ComponentName(setting("libraries"), "StoreActivity"), opened.getComponent());
        assertEquals(page, opened.getData());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void resultScreenStaysAfterTheCountdownOrItsOwnAdAndClosesAfterOtherScreens() {
        launch();
        ActivityController<plugin> screen = Robolectric.buildActivity(plugin.class).setup();
        // Coming back from the countdown, marked by "fiscal", keeps the screen open.
        prefs().edit().putString("vilas", setting("fiscal")).commit();
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());
        // After its own ad from the "conclusion" slot the screen stays and sets "vilas" to
        // "occupancy"; shownSlot is static and reset by Base.
        AdManager.shownSlot = setting("conclusion");
        prefs().edit().putString("vilas", setting("contents")).commit();
        screen.pause().resume();
        assertFalse(screen.get().isFinishing());
        assertEquals(setting("occupancy"), setting("vilas"));
        // An ad from the "intense" slot makes the screen close on resume.
        AdManager.shownSlot = setting("intense");
        prefs().edit().putString("vilas", setting("contents")).commit();
        screen.pause().resume();
        assertTrue(screen.get().isFinishing());

        ActivityController<plugin> again = Robolectric.buildActivity(plugin.class).setup();
        // Opening the reviewer screen in between also makes the resumed screen close.
        Robolectric.buildActivity(reviewer.class).setup();
        again.pause().resume();
        assertTrue(again.get().isFinishing());
    }
}
