package com.hd.angelwallpaper.angel.image.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.UnityAds;

/**
 * All state is static, so there is one shared ad setup per process. init must run before the
 * other methods. Until it does, dateSeparator and empty are null, so every date-key replace(null,
 * ...) throws.
 */
public class AdManager {

    public static String unityGame = "";
    public static String unityPlacement = "";
    private static boolean showingLoaded;
    private static int countdownRequestCode;
    private static Activity showActivity;
    private static com.google.android.gms.ads.InterstitialAd admobAd;
    private static Activity loadActivity;
    private static SharedPreferences prefs;
    private static String dateSeparator;
    private static Context loadContext;

    private static String admobName;
    private static String facebookName;
    private static Context appContext;
    private static String unityName;
    private static int loadCount;

    public static String preloadUnityPlacement = "";
    public static String preloadUnityGame = "";
    public static String preloadSlot;
    private static String utah;
    public static String loadSlot;
    public static String lastSlot;
    private static String empty;
    public static com.google.android.gms.ads.InterstitialAd admobPreload;
    private static String network;

    public static String shownSlot ;

    /**
     * Loads an interstitial from the network chosen by setNetwork, and shows it as soon as it
     * loads. The AdMob path goes through showLoaded; the other two networks call show directly.
     * unitId is the ad unit id; for Unity it is "<game id>#<placement id>". countdownMillis and
     * slot pass through to showLoaded. Any exception, including a null network when setNetwork was
     * never called, ends in the catch below.
     */
    public static void loadAndShow(String unitId, Activity activity, Long countdownMillis, String slot) {


        // All counters and settings in this class live in the same "beige" preferences file.
        prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);

        try {
            loadActivity = activity;
            loadContext = activity;
            loadSlot = slot;
            lastSlot = slot;
            // A nonzero loadCount is what lets isPreloadReady report an ad as ready.
            loadCount++;

            // The network names come from preferences and are compared against network, which
            // setNetwork lowercased. The stored names must therefore be lowercase to match.
            if (network.equals(admobName)) {
                admobAd = new com.google.android.gms.ads.InterstitialAd(activity);
                admobAd.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // Showing is handed to showLoaded with showingLoaded set to true, so showAd
                        // picks admobAd rather than admobPreload.
                        if (AdManager.admobAd != null) {
                            AdManager.showLoaded(loadActivity, countdownMillis, slot);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println("" + errorCode + utah);
                        if (prefs.getBoolean("selection", false)) {

                            Toast.makeText(loadContext, "" + errorCode + utah, Toast.LENGTH_LONG).show();

                        }

                    }
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor edit = prefs.edit();
                        // java.sql.Date.toString gives yyyy-mm-dd. With dateSeparator "-" and empty
                        // "", that becomes yyyymmdd, so every counter key is per local day. For
                        // example, "algebraic" + yyyymmdd + loadSlot.
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String day = date.replace(dateSeparator, empty);


                        // One per-day counter is kept for this placement name and one for the name
                        // stored under "tournament". clickCount reads them back using the same key
                        // layout.
                        edit.putLong("algebraic" + day + loadSlot, prefs.getLong("algebraic" + day + loadSlot, 0) + 1);
                        edit.putLong("algebraic" + day + prefs.getString("tournament", empty), prefs.getLong("algebraic" + day + prefs.getString("tournament", empty), 0) + 1);

                        edit.apply();
                        // The preferences handle is re-fetched from loadActivity, so later reads
                        // use the activity that started the load.
                        prefs = loadActivity.getSharedPreferences("beige", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                });
                admobAd.loadAd(adRequest);
            } else if (network.equals(facebookName)) {
                facebookAd = new InterstitialAd(activity, unitId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError e) {

                        System.out.println(e.getErrorMessage());
                        if (prefs.getBoolean("selection", false)) {
                            Toast.makeText(loadContext, e.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The null check guards against release having dropped the reference
                        // between the load and this callback.
                        if (AdManager.facebookAd != null) {
                            AdManager.facebookAd.show();

                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String day = date.replace(dateSeparator, empty);


                        edit.putLong("algebraic" + day + loadSlot, prefs.getLong("algebraic" + day + loadSlot, 0) + 1);
                        edit.putLong("algebraic" + day + prefs.getString("tournament", empty), prefs.getLong("algebraic" + day + prefs.getString("tournament", empty), 0) + 1);
                        edit.apply();
                        prefs = loadActivity.getSharedPreferences("beige", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookAd.loadAd();

            } else if (network.equals(unityName)) {
                // expected format: "<game id>#<placement id>"
                String[] parts = unitId.split("#");
                unityGame = "";
                unityPlacement = "";


                // Anything other than exactly two parts, such as no "#" or an extra one, falls to
                // the toast branch and nothing loads.
                if (parts.length == 2) {

                    unityGame = parts[0];
                    unityPlacement = parts[1];


                    // Initialization runs only when the placement is not ready yet. When it is
                    // already ready, this call shows nothing; showing happens only through showAd.
                    if (!UnityAds.isReady(unityPlacement)) {


                        // The final argument turns on Unity test mode whenever the "selection"
                        // debug flag is set.
                        UnityAds.initialize(activity, unityGame, new com.unity3d.ads.IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Only the placement parsed from unitId is shown. Ready events for
                                // other placements are ignored.
                                if (placementId.equals(unityPlacement)) {
                                    UnityAds.show(loadActivity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Completed and errored plays both add to the per-day "algebraic"
                                // counters; skipped plays add nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String day = date.replace(dateSeparator, empty);


                                    edit.putLong("algebraic" + day + loadSlot, prefs.getLong("algebraic" + day + loadSlot, 0) + 1);
                                    edit.putLong("algebraic" + day + prefs.getString("tournament", empty), prefs.getLong("algebraic" + day + prefs.getString("tournament", empty), 0) + 1);
                                    edit.apply();
                                    prefs = loadActivity.getSharedPreferences("beige", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String day = date.replace(dateSeparator, empty);


                                    edit.putLong("algebraic" + day + loadSlot, prefs.getLong("algebraic" + day + loadSlot, 0) + 1);
                                    edit.putLong("algebraic" + day + prefs.getString("tournament", empty), prefs.getLong("algebraic" + day + prefs.getString("tournament", empty), 0) + 1);
                                    edit.apply();
                                    prefs = loadActivity.getSharedPreferences("beige", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError e, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("selection", false)) {
                                    Toast.makeText(loadContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("selection", false));
                    }

                } else {
                    // The "selection" flag gates every toast in this class. With it off, failures
                    // only reach the console or log.
                    if (prefs.getBoolean("selection", false)) {
                        Toast.makeText(loadContext, prefs.getString("bottled", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("selection", false)) {
                Toast.makeText(loadContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private static String supervisor;

    /**
     * Picks the ad network by name. The value is lowercased before every comparison; a null
     * argument throws here.
     */
    public static void setNetwork(String name) {
        network = name.toLowerCase();
    }

    public static void init(final Activity activity) {


        // facebookName doubles as the "already initialized" marker, so later calls keep the first
        // values read. A null stored under "beaten" would let this block run again.
        if (facebookName == null) {
            prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);

            empty = "";
            loadCount = 0;
            utah = prefs.getString("utah", empty);
            supervisor = prefs.getString("supervisor", empty);
            facebookName = prefs.getString("beaten", empty);
            admobName = prefs.getString("hunger", empty);
            unityName = prefs.getString("quarterly", empty);
            // The request code for startActivityForResult must be stored as an integer string. A
            // non-numeric value, or an empty default, throws NumberFormatException and is not
            // caught here.
            countdownRequestCode = Integer.parseInt(prefs.getString("bore", supervisor));
            dateSeparator = "-";
        }

    }

    /**
     * Returns today's "whitewater" count for the given name, which showPreload and showLoaded
     * increment. It returns 0 when there is no entry.
     */
    public static long showCount(Activity activity, String slot) {

        String key = "whitewater" + new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + slot;

        prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);

        return prefs.getLong(key, 0);


    }

    /**
     * Returns today's "algebraic" count for the given name, which the click, leave and finish
     * callbacks increment.
     */
    public static long clickCount(Activity activity, String slot) {
        String key = "algebraic" + new java.sql.Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + slot;


        prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);

        return prefs.getLong(key, 0);
    }

    // Counts a call for the given slot; true once past the offset, every "every"-th call, while
    // under the limit.
    public static Boolean cadenceAllows(Activity activity, String slot, Long skipFirst, Long every, Long rollLimit) {

        prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);
        Boolean allowed = false;
        SharedPreferences.Editor edit = prefs.edit();
        String key = "takeover" + slot;
        Long calls = prefs.getLong(key, 0);
        // The call count is stored before it is tested, so every call counts, including those that
        // return false.
        calls++;
        edit.putLong(key, calls);
        edit.apply();
        prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);
        Long roll = prefs.getLong("happening" + slot, 0);


        // The offset is measured from the first call past skipFirst, so that call returns true when
        // the cap allows.
        Long offset = calls - skipFirst - 1;

        if (calls > skipFirst) {

            if ((offset % every) == 0) {
                if (roll < rollLimit) {
                    allowed = true;

                }

            }

        }
        return allowed;

    }

    /**
     * Preloads an interstitial without showing it. It is shown later through showPreload or
     * onCountdownResult, which call showAd with showingLoaded set to false. unitId is the ad unit
     * id, or "<game id>#<placement id>" for Unity. slot becomes the name used for the click
     * counters.
     */
    public static void preload(String unitId, Activity activity, String slot) {


        prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);

        try {
            loadActivity = activity;
            loadContext = activity;
            preloadSlot = slot;
            lastSlot = slot;

            loadCount++;
            if (network.equals(admobName)) {
                admobPreload = new com.google.android.gms.ads.InterstitialAd(activity);
                admobPreload.setAdUnitId(unitId);

                adRequest = new AdRequest.Builder().build();
                // No show happens on load. isPreloadReady polls admobPreload.isLoaded() instead.
                admobPreload.setAdListener(new AdListener() {


                    @Override
                    public void onAdFailedToLoad(int errorCode) {


                        Log.e("tide", "" + errorCode + utah);
                        if (prefs.getBoolean("selection", false)) {
                            Toast.makeText(loadContext, "" + errorCode + utah, Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String day = date.replace(dateSeparator, empty);


                        edit.putLong("algebraic" + day + preloadSlot, prefs.getLong("algebraic" + day + preloadSlot, 0) + 1);
                        edit.putLong("algebraic" + day + prefs.getString("tournament", empty), prefs.getLong("algebraic" + day + prefs.getString("tournament", empty), 0) + 1);
                        edit.apply();
                        prefs = loadActivity.getSharedPreferences("beige", Context.MODE_PRIVATE);
                    }

                });
                admobPreload.loadAd(adRequest);
            } else if (network.equals(facebookName)) {

                facebookPreload = new InterstitialAd(activity, unitId);
                facebookPreload.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError e) {
                        Log.e("tide", "" + e.getErrorMessage() + utah);
                        if (prefs.getBoolean("selection", false)) {
                            Toast.makeText(loadContext, e.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = prefs.edit();
                        String date = new java.sql.Date(System.currentTimeMillis()).toString();
                        String day = date.replace(dateSeparator, empty);


                        edit.putLong("algebraic" + day + preloadSlot, prefs.getLong("algebraic" + day + preloadSlot, 0) + 1);
                        edit.putLong("algebraic" + day + prefs.getString("tournament", empty), prefs.getLong("algebraic" + day + prefs.getString("tournament", empty), 0) + 1);
                        edit.apply();
                        prefs = loadActivity.getSharedPreferences("beige", Context.MODE_PRIVATE);



                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookPreload.loadAd();
            } else if (network.equals(unityName)) {
                // expected format: "<game id>#<placement id>"
                String[] parts = unitId.split("#");
                preloadUnityGame = "";
                preloadUnityPlacement = "";

                if (parts.length == 2) {

                    preloadUnityGame = parts[0];
                    preloadUnityPlacement = parts[1];


                    if (!UnityAds.isReady(preloadUnityPlacement)) {


                        // onUnityAdsReady is empty here on purpose to the code: the placement
                        // stays ready until showAd shows it.
                        UnityAds.initialize(loadActivity, preloadUnityGame, new com.unity3d.ads.IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String day = date.replace(dateSeparator, empty);


                                    edit.putLong("algebraic" + day + preloadSlot, prefs.getLong("algebraic" + day + preloadSlot, 0) + 1);
                                    edit.putLong("algebraic" + day + prefs.getString("tournament", empty), prefs.getLong("algebraic" + day + prefs.getString("tournament", empty), 0) + 1);
                                    edit.apply();
                                    prefs = loadActivity.getSharedPreferences("beige", Context.MODE_PRIVATE);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = prefs.edit();
                                    String date = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String day = date.replace(dateSeparator, empty);


                                    edit.putLong("algebraic" + day + preloadSlot, prefs.getLong("algebraic" + day + preloadSlot, 0) + 1);
                                    edit.putLong("algebraic" + day + prefs.getString("tournament", empty), prefs.getLong("algebraic" + day + prefs.getString("tournament", empty), 0) + 1);
                                    edit.apply();
                                    prefs = loadActivity.getSharedPreferences("beige", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError e, String message) {
                                System.out.println(message);
                                if (prefs.getBoolean("selection", false)) {
                                    Toast.makeText(loadContext, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("selection", false));
                    }
                }
            }
            else {
                if (prefs.getBoolean("selection", false)) {
                    Toast.makeText(loadContext, loadContext.getSharedPreferences("beige", Context.MODE_PRIVATE).getString("bottled", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());

            Log.e("tide", e.getMessage() + utah);
            if (prefs.getBoolean("selection", false)) {
                Toast.makeText(loadContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Reports whether the preloaded ad can be shown in this activity. It is false when no load was
     * started, when a different activity class started it, or when nothing has loaded. Only the
     * preload ads are checked: admobPreload, facebookPreload and preloadUnityPlacement.
     */
    public static boolean isPreloadReady(Activity activity) {
        if (loadActivity == null) return false;
        if (activity == null) return false;
        prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);
        if (!loadActivity.getLocalClassName().equals(activity.getLocalClassName())) return false;
        try {

            if (loadCount == 0) return false;


            if (network.equals(admobName)) {
                if (admobPreload == null) return false;
                return admobPreload.isLoaded();
            } else if (network.equals(facebookName)) {
                if (facebookPreload == null) return false;
                return facebookPreload.isAdLoaded();
            } else if (network.equals(unityName)) {
                return UnityAds.isReady(preloadUnityPlacement);
            } else {
                if (prefs.getBoolean("selection", false)) {
                    Toast.makeText(appContext, prefs.getString("bottled", empty), Toast.LENGTH_LONG).show();
                }


            }
        } catch (Exception e) {
            Log.e("tide", e.getMessage() + utah);
            if (prefs.getBoolean("selection", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
        return false;
    }

    private static InterstitialAd facebookAd;
    private static InterstitialAd facebookPreload;
    private static AdRequest adRequest;

    /**
     * Counts a "whitewater" show attempt, then shows the preload ad. When countdownMillis is
     * nonzero, the reged activity runs first. The ad is shown only if it returns RESULT_OK to
     * onCountdownResult, which relies on the host activity forwarding onActivityResult.
     */
    public static void showPreload(Activity activity, long countdownMillis, String slot) {
        prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);
        showingLoaded = false;

        try {
            showActivity = activity;
            appContext = activity.getApplicationContext();
            // loadActivity must be set by an earlier loadAndShow or preload call. When it is null,
            // the exception goes to the catch. A different activity class gets the "callback" toast
            // and no count.
            if (!loadActivity.getLocalClassName().equals(showActivity.getLocalClassName())) {

                if (prefs.getBoolean("selection", false)) {
                    Toast.makeText(appContext, prefs.getString("callback", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownSlot = slot;
            {

                SharedPreferences.Editor edit = prefs.edit();
                String date = new java.sql.Date(System.currentTimeMillis()).toString();
                String day = date.replace(dateSeparator, empty);


                // The count is written before anything is shown, so it counts attempts rather than
                // completed displays.
                edit.putLong("whitewater" + day + slot, prefs.getLong("whitewater" + day + slot, 0) + 1);
                edit.putLong("whitewater" + day + prefs.getString("tournament", empty), prefs.getLong("whitewater" + day + prefs.getString("tournament", empty), 0) + 1);
                edit.apply();
            }
            prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);

            if (countdownMillis != 0) {

                Intent countdown = new Intent(appContext, reged.class);

                countdown.putExtra("packets", countdownMillis);

                countdown.putExtra("extracted", prefs.getString("extracted", empty));
                // countdownRequestCode is the request code that onCountdownResult matches on.
                showActivity.startActivityForResult(countdown, countdownRequestCode);

            } else {
                showAd();
            }


        } catch (Exception e) {
            Log.e("tide", e.getMessage() + utah);
            if (prefs.getBoolean("selection", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * This is the same flow as showPreload but for the loadAndShow ad. showingLoaded is set to
     * true, and "vilas" is refreshed from "fiscal" before reged starts.
     */
    public static void showLoaded(Activity activity, long countdownMillis, String slot) {
        prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);
        showingLoaded = true;
        try {
            shownSlot = slot;
            {

                SharedPreferences.Editor edit = prefs.edit();
                String date = new java.sql.Date(System.currentTimeMillis()).toString();
                String day = date.replace(dateSeparator, empty);


                edit.putLong("whitewater" + day + slot, prefs.getLong("whitewater" + day + slot, 0) + 1);
                edit.putLong("whitewater" + day + prefs.getString("tournament", empty), prefs.getLong("whitewater" + day + prefs.getString("tournament", empty), 0) + 1);
                edit.apply();
            }

            prefs = activity.getSharedPreferences("beige", Context.MODE_PRIVATE);
            if (countdownMillis != 0) {
                prefs.edit().putString("vilas", prefs.getString("fiscal", empty)).apply();

                Intent countdown = new Intent(loadContext, reged.class);

                countdown.putExtra("packets", countdownMillis);

                countdown.putExtra("extracted", prefs.getString("extracted", empty));
                loadActivity.startActivityForResult(countdown, countdownRequestCode);
            } else {
                showAd();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("selection", false)) {
                Toast.makeText(loadContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Releases the ad objects for the current network. AdMob references are only set to null;
     * Facebook objects are destroyed but their references are kept. Unity needs no cleanup.
     */
    public static void release(Activity activity) {
        try {
            if (network != null) {

                if (network.equals(admobName)) {

                    if (admobPreload != null) {
                        admobPreload = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (network.equals(facebookName)) {
                    if (facebookPreload != null) {
                        facebookPreload.destroy();
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }

                } else if (!network.equals(unityName)) {
                    if (prefs.getBoolean("selection", false)) {
                        Toast.makeText(activity, prefs.getString("bottled", empty), Toast.LENGTH_LONG).show();
                    }

                }
            }
        } catch (Exception e) {
            Log.e("tide", e.getMessage());
            if (prefs.getBoolean("selection", false)) {
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Must receive the requestCode, resultCode and data from the host's onActivityResult. Only a
     * matching request code with RESULT_OK leads to a show.
     */
    static void onCountdownResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == countdownRequestCode) {

            if (resultCode == Activity.RESULT_OK) {

                showAd();
            }
        }
    }

    // Shows the loaded interstitial: the one from loadAndShow if "showingLoaded" is set, otherwise
    // the one from preload.
    static void showAd() {

        try {

            String contents = prefs.getString("contents", empty);


            if (network.equals(admobName)) {
                if (showingLoaded) {
                    if (admobAd != null) {
                        prefs.edit().putString("vilas", contents).apply();
                        admobAd.show();
                    }
                } else {
                    if (admobPreload != null) {
                        prefs.edit().putString("vilas", contents).apply();
                        admobPreload.show();
                    }
                }
            } else if (network.equals(facebookName)) {
                if (showingLoaded) {
                    if (facebookAd != null) {
                        prefs.edit().putString("vilas", contents).apply();
                        facebookAd.show();
                    }
                } else {
                    if (facebookPreload != null) {
                        prefs.edit().putString("vilas", contents).apply();
                        facebookPreload.show();
                    }
                }
            } else if (network.equals(unityName)) {
                if (showingLoaded) {
                    prefs.edit().putString("vilas", contents).apply();
                    UnityAds.show(loadActivity, unityPlacement);
                } else {
                    prefs.edit().putString("vilas", contents).apply();
                    UnityAds.show(loadActivity, preloadUnityPlacement);
                }
            } else {
                if (prefs.getBoolean("selection", false)) {
                    Toast.makeText(appContext, prefs.getString("bottled", empty), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception e) {
            Log.e("tide", e.getMessage());
            if (prefs.getBoolean("selection", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }



}
