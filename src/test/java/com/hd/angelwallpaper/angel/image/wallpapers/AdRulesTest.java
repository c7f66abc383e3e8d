/*
 * Checks the rules that gate interstitial ads: parsing of one comma-separated ad line, the
 * per-slot cadence counted by AdManager.cadenceAllows, the settings that stop a launch from
 * showing an ad, daily caps, and how AdMob, Facebook and Unity lines in different config slots
 * reach the screen. Most tests launch once, overwrite the local config through storeLocal, then
 * launch or open a screen again and read the date-keyed counters back.
 */
package com.hd.angelwallpaper.angel.image.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Gallery;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The rules that decide when an interstitial loads and shows. */
public class AdRulesTest extends Base {

    @Test
    public void adLineParsesOnlyCompleteLinesWithNumericCounts() {
        // Fields are shows, countdown, clicks, skip, cadence, roll limit, network, unit; spaces
        // are dropped and the network lowercased, so " AdMob " gives "admob" and "unit 1" gives
        // "unit1".
        AdLine line = new AdLine(" 3, 2000 ,4,1,0,7, AdMob ,unit 1");
        assertEquals(3, line.maxShows);
        assertEquals(2000, line.countdownMillis);
        assertEquals(4, line.maxClicks);
        assertEquals(1, line.skipFirst);
        // A cadence of 0 in the fifth field is read as 1.
        assertEquals(1, line.every);
        assertEquals(7, line.rollLimit);
        assertEquals("admob", line.network);
        assertEquals("unit1", line.unitId);
        // Each rejected line has seven fields, a non-numeric countdown or skip, an empty roll
        // limit, or nothing at all.
        for (String broken : new String[]{"3,2000,4,1,2,7,admob", "3,x,4,1,2,7,admob,unit", "3,2000,4,x,2,7,admob,unit", "3,2000,4,1,2,,admob,unit", ""}) {
            AdLine empty = new AdLine(broken);
            assertEquals(0, empty.maxShows + empty.countdownMillis + empty.maxClicks + empty.every);
            // Both strings must be empty rather than null, or the concatenation would contain
            // "null".
            assertEquals("", empty.network + empty.unitId);
        }
    }

    @Test
    public void cadenceAllowsPastTheOffsetEveryCadenceUnderTheCap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        prefs().edit().putLong("happeningslot", 4).commit();
        StringBuilder passes = new StringBuilder();
        // With offset 1, cadence 3 and the count of 4 below the cap of 5, only calls 2, 5 and 8
        // pass.
        for (int call = 1; call <= 9; call++) {
            passes.append(AdManager.cadenceAllows(activity, "slot", 1L, 3L, 5L) ? "+" : "-");
        }
        assertEquals("-+--+--+-", passes.toString());
        // Every call, passing or not, advances "takeoverslot".
        assertEquals(9, prefs().getLong("takeoverslot", 0));
        // A tenth call makes the next one the eleventh, which is on the cadence, so only the cap
        // of 5 can refuse it.
        AdManager.cadenceAllows(activity, "slot", 1L, 3L, 5L);
        prefs().edit().putLong("happeningslot", 5).commit();
        assertFalse("on the cadence, but at the cap", AdManager.cadenceAllows(activity, "slot", 1L, 3L, 5L));
    }

    @Test
    public void theLaunchShowsAnAdOnlyWhileEveryGateIsOpen() {
        launch();
        String line = "5,0,5,0,1,1000,admob,unit";
        AppConfig drawnOut = config("release", line, null, null, null, null);
        // config() sets clair to 1000; at 0 the launch writes "postnuke" as false and shows
        // nothing.
        drawnOut.clair = 0;
        storeLocal(1000, drawnOut);
        launch();
        assertFalse(prefs().getBoolean("postnuke", true));
        assertEquals(0, counter("whitewater", "aluminum"));

        // A sanatan equal to the "flexible" setting sets "selection" and also blocks the ad.
        storeLocal(1000, config(setting("flexible"), line, null, null, null, null));
        launch();
        assertTrue(prefs().getBoolean("selection", false));
        assertEquals(0, counter("whitewater", "aluminum"));

        storeLocal(1000, config("release", line, null, null, null, null));
        // A nonzero "terminator", which the result screen's store button sets, blocks the ad until
        // it is reset to 0.
        prefs().edit().putLong("terminator", 1).commit();
        launch();
        assertEquals(0, counter("whitewater", "aluminum"));
        prefs().edit().putLong("terminator", 0).commit();
        launch();
        assertEquals(1, counter("whitewater", "aluminum"));
    }

    @Test
    public void dailyCountersCapTodayAlone() {
        launch();
        storeLocal(1000, config("release", "2,0,5,0,1,1000,admob,unit", null, null, null, null));
        // A count under a past day's key must not count against today's cap of 2 from the line's
        // first field.
        prefs().edit().putLong("whitewater19990101" + setting("aluminum"), 9).commit();
        launch();
        launch();
        assertEquals(2, counter("whitewater", "aluminum"));
        launch();
        assertEquals(2, counter("whitewater", "aluminum"));
        assertEquals(2, counter("whitewater", "tournament"));
    }

    @Test
    public void aCountdownLeftWithoutResultOkShowsNoAd() {
        launch();
        // A 1500 ms countdown makes the launch start a screen for result; cancelling it must leave
        // "vilas" at its "fiscal" countdown value rather than the "contents" value of a shown ad.
        storeLocal(1000, config("release", "5,1500,5,0,1,1000,admob,unit", null, null, null, null));
        augusta activity = launch();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(setting("fiscal"), setting("vilas"));
    }

    @Test
    public void aFacebookAdPreloadedAtLaunchShowsAfterScrollingTheGallery() {
        launch();
        storeLocal(1000, config("release", null, "5,0,5,0,1,1000,Facebook,placement", null, null, null));
        augusta activity = launch();
        assertEquals(0, counter("whitewater", "chandrashekar"));
        // The launch only preloads, so the counter moves once the gallery has been scrolled.
        scroll(activity);
        assertEquals(1, counter("whitewater", "chandrashekar"));
        assertEquals(setting("contents"), setting("vilas"));
    }

    @Test
    public void aUnityAdOnMoreAppsPlaysToCompletion() {
        launch();
        storeLocal(1000, config("release", null, null, null, null, "5,0,5,0,1,1000,unity,game#video"));
        Robolectric.buildActivity(reviewer.class).setup();
        assertEquals(1, counter("algebraic", "shriram"));
        assertEquals(1, counter("algebraic", "tournament"));
    }

    @Test
    public void aUnityAdPreloadedAtLaunchCountsItsPlayForTheGallery() {
        launch();
        storeLocal(1000, config("release", null, "5,0,5,0,1,1000,unity,game#video", null, null, null));
        augusta activity = launch();
        scroll(activity);
        assertEquals(1, counter("whitewater", "chandrashekar"));
        assertEquals(1, counter("algebraic", "chandrashekar"));
    }

    /** Enough selections to pass the scroll count of the test configs. */
    static void scroll(augusta activity) {
        Gallery gallery = activity.findViewById(R.id.anyways);
        for (int i = 1; i <= 6; i++) {
            // i % 3 walks 1, 2, 0, 1, 2, 0, so each selection differs from the one before it.
            gallery.setSelection(i % 3);
            idle();
        }
    }

    @Test
    public void aUnityAdStillLoadingShowsWhenReadyAfterThePreloadIsChecked() {
        launch();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.setNetwork(setting("quarterly"));
        AdManager.loadAndShow("game#video", activity, 0L, setting("conclusion"));
        // The load is still pending, so the preload reports not ready, yet once the looper drains
        // the ad plays.
        assertFalse(AdManager.isPreloadReady(activity));
        idle();
        assertEquals(1, counter("algebraic", "conclusion"));
    }

    @Test
    public void resultScreenLickShowsThePreloadedAdOrCloses() {
        launch();
        storeLocal(1000, config("release", null, null, null, "5,0,5,0,1,1000,facebook,placement", null));
        plugin screen = Robolectric.buildActivity(plugin.class).setup().get();
        // With a Facebook line in slot 32 the button shows that ad and keeps the screen open.
        screen.findViewById(R.id.lick).performClick();
        assertFalse(screen.isFinishing());
        assertEquals(1, counter("whitewater", "intense"));
        assertEquals(setting("contents"), setting("vilas"));

        storeLocal(1000, config("release", null, null, null, null, null));
        plugin plain = Robolectric.buildActivity(plugin.class).setup().get();
        plain.findViewById(R.id.lick).performClick();
        assertTrue(plain.isFinishing());
    }
}
