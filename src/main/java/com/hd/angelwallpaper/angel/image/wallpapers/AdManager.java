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
 * All state is static, so there is one shared ad setup per process. convention must run before the
 * other methods. Until it does, subjected and differ are null, so every date-key replace(null,
 * ...) throws.
 */
public class AdManager {

    public static String agastiagastya = "";
    public static String itunes = "";
    private static boolean improving;
    private static int prasham;
    private static Activity sentinel;
    private static com.google.android.gms.ads.InterstitialAd sock;
    private static Activity desc;
    private static SharedPreferences roofing;
    private static String subjected;
    private static Context celebrated;

    private static String oklahoma;
    private static String wamika;
    private static Context shellfish;
    private static String varies;
    private static int stein;

    public static String lego = "";
    public static String rutherford = "";
    public static String casey;
    private static String rugby;
    public static String formation;
    public static String rims;
    private static String differ;
    private static String taha;
    public static com.google.android.gms.ads.InterstitialAd unclear;
    private static String jalindra;

    public static String academy ;

    /**
     * Loads an interstitial from the network chosen by cracks, and shows it as soon as it loads.
     * The AdMob path goes through kicks; the other two networks call show directly. bangle is the
     * ad unit id; for Unity it is "<game id>#<placement id>". baked and noise pass through to
     * kicks. Any exception, including a null jalindra when cracks was never called, ends in the
     * catch below.
     */
    public static void planners(String bangle, Activity smiles, Long baked, String noise) {


        // Mode 0 is Context.MODE_PRIVATE. All counters and settings in this class live in the same
        // "beige" preferences file.
        roofing = smiles.getSharedPreferences("beige", 0);

        try {
            desc = smiles;
            celebrated = smiles;
            formation = noise;
            rims = noise;
            taha = taha;
            // A nonzero stein is what lets dump report an ad as ready.
            stein++;

            // The network names come from preferences and are compared against jalindra, which
            // cracks lowercased. The stored names must therefore be lowercase to match.
            if (jalindra.equals(oklahoma)) {
                sock = new com.google.android.gms.ads.InterstitialAd(smiles);
                sock.setAdUnitId(bangle);
                nite = new AdRequest.Builder().build();
                sock.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        // Showing is handed to kicks with improving set to true, so might picks
                        // sock rather than unclear.
                        if (AdManager.sock != null) {
                            AdManager.kicks(desc, baked, noise);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int bp) {
                        System.out.println("" + bp + rugby);
                        if (roofing.getBoolean("selection", false)) {

                            Toast.makeText(celebrated, "" + bp + rugby, Toast.LENGTH_LONG).show();

                        }

                    }
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor edit = roofing.edit();
                        // java.sql.Date.toString gives yyyy-mm-dd. With subjected "-" and differ
                        // "", that becomes yyyymmdd, so every counter key is per local day. For
                        // example, "algebraic" + yyyymmdd + formation.
                        String decks = new java.sql.Date(System.currentTimeMillis()).toString();
                        String homer = "" + decks.replace(subjected, differ);


                        // One per-day counter is kept for this placement name and one for the name
                        // stored under "tournament". payment reads them back using the same key
                        // layout.
                        edit.putLong("algebraic" + homer + formation, roofing.getLong("algebraic" + homer + formation, 0) + 1);
                        edit.putLong("algebraic" + homer + roofing.getString("tournament", differ), roofing.getLong("algebraic" + homer + roofing.getString("tournament", differ), 0) + 1);

                        edit.apply();
                        // The preferences handle is re-fetched from desc, so later reads use the
                        // activity that started the load.
                        roofing = desc.getSharedPreferences("beige", 0);
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                });
                sock.loadAd(nite);
            } else if (jalindra.equals(wamika)) {
                evite = new InterstitialAd(smiles, bangle);
                evite.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError e) {

                        System.out.println(e.getErrorMessage());
                        if (roofing.getBoolean("selection", false)) {
                            Toast.makeText(celebrated, e.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // The null check guards against unknown having dropped the reference
                        // between the load and this callback.
                        if (AdManager.evite != null) {
                            AdManager.evite.show();

                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = roofing.edit();
                        String decks = new java.sql.Date(System.currentTimeMillis()).toString();
                        String homer = "" + decks.replace(subjected, differ);


                        edit.putLong("algebraic" + homer + formation, roofing.getLong("algebraic" + homer + formation, 0) + 1);
                        edit.putLong("algebraic" + homer + roofing.getString("tournament", differ), roofing.getLong("algebraic" + homer + roofing.getString("tournament", differ), 0) + 1);
                        edit.apply();
                        roofing = desc.getSharedPreferences("beige", 0);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                evite.loadAd();

            } else if (jalindra.equals(varies)) {
                // expected format: "<game id>#<placement id>"
                String[] look = bangle.split("#");
                agastiagastya = "";
                itunes = "";


                // Anything other than exactly two parts, such as no "#" or an extra one, falls to
                // the toast branch and nothing loads.
                if (look.length == 2) {

                    agastiagastya = look[0];
                    itunes = look[1];


                    // Initialization runs only when the placement is not ready yet. When it is
                    // already ready, this call shows nothing; showing happens only through might.
                    if (!UnityAds.isReady(itunes)) {


                        // The final argument turns on Unity test mode whenever the "selection"
                        // debug flag is set.
                        UnityAds.initialize(smiles, agastiagastya, new com.unity3d.ads.IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Only the placement parsed from bangle is shown. Ready events for
                                // other placements are ignored.
                                if (placementId.equals(itunes)) {
                                    UnityAds.show(desc, itunes);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Completed and errored plays both add to the per-day "algebraic"
                                // counters; skipped plays add nothing.
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = roofing.edit();
                                    String decks = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String homer = "" + decks.replace(subjected, differ);


                                    edit.putLong("algebraic" + homer + formation, roofing.getLong("algebraic" + homer + formation, 0) + 1);
                                    edit.putLong("algebraic" + homer + roofing.getString("tournament", differ), roofing.getLong("algebraic" + homer + roofing.getString("tournament", differ), 0) + 1);
                                    edit.apply();
                                    roofing = desc.getSharedPreferences("beige", 0);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = roofing.edit();
                                    String decks = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String homer = "" + decks.replace(subjected, differ);


                                    edit.putLong("algebraic" + homer + formation, roofing.getLong("algebraic" + homer + formation, 0) + 1);
                                    edit.putLong("algebraic" + homer + roofing.getString("tournament", differ), roofing.getLong("algebraic" + homer + roofing.getString("tournament", differ), 0) + 1);
                                    edit.apply();
                                    roofing = desc.getSharedPreferences("beige", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError e, String message) {
                                System.out.println(message);
                                if (roofing.getBoolean("selection", false)) {
                                    Toast.makeText(celebrated, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, roofing.getBoolean("selection", false));
                    }

                } else {
                    // The "selection" flag gates every toast in this class. With it off, failures
                    // only reach the console or log.
                    if (roofing.getBoolean("selection", false)) {
                        Toast.makeText(celebrated, roofing.getString("bottled", differ), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (roofing.getBoolean("selection", false)) {
                Toast.makeText(celebrated, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    private static String wedding;

    /**
     * Picks the ad network by name. The value is lowercased before every comparison; a null
     * argument throws here.
     */
    public static void cracks(String stumble) {
        jalindra = stumble.toLowerCase();
    }

    public static void convention(final Activity super1) {


        // wamika doubles as the "already initialized" marker, so later calls keep the first values
        // read. A null stored under "beaten" would let this block run again.
        if (wamika == null) {
            roofing = super1.getSharedPreferences("beige", 0);

            differ = "";
            stein = 0;
            rugby = roofing.getString("utah", differ);
            wedding = roofing.getString("supervisor", differ);
            wamika = roofing.getString("beaten", differ);
            oklahoma = roofing.getString("hunger", differ);
            varies = roofing.getString("quarterly", differ);
            // The request code for startActivityForResult must be stored as an integer string. A
            // non-numeric value, or an empty default, throws NumberFormatException and is not
            // caught here.
            prasham = Integer.parseInt(roofing.getString("bore", wedding));
            subjected = "-";
        }

    }

    /**
     * Returns today's "whitewater" count for the given name, which couture and kicks increment. It
     * returns 0 when there is no entry.
     */
    public static long syon(Activity meal, String supervisor) {

        String finished = "whitewater" + new java.sql.Date(System.currentTimeMillis()).toString().replace(subjected, differ) + supervisor;

        roofing = meal.getSharedPreferences("beige", 0);

        return Long.valueOf(roofing.getLong(finished, 0));


    }

    /**
     * Returns today's "algebraic" count for the given name, which the click, leave and finish
     * callbacks increment.
     */
    public static long payment(Activity fastest, String sub) {
        String finished = "algebraic" + new java.sql.Date(System.currentTimeMillis()).toString().replace(subjected, differ) + sub;


        roofing = fastest.getSharedPreferences("beige", 0);

        return Long.valueOf(roofing.getLong(finished, 0));
    }

    // Counts a call for the given code; true once past the offset, every "places" calls, while under the limit.
    public static Boolean bylaws(Activity classes, String code, Long closed, Long places, Long lock) {

        roofing = classes.getSharedPreferences("beige", 0);
        Boolean tested = false;
        SharedPreferences.Editor edit = roofing.edit();
        String mow = "takeover" + code;
        Long activity = roofing.getLong(mow, 0);
        // The call count is stored before it is tested, so every call counts, including those that
        // return false.
        activity++;
        edit.putLong(mow, activity);
        edit.apply();
        roofing = classes.getSharedPreferences("beige", 0);
        Long moneypot = roofing.getLong("happening" + code, 0);


        // The offset is measured from the first call past closed, so that call returns true when
        // the cap allows.
        Long offset = activity - closed - 1;

        if (activity > closed) {

            if ((offset % places) == 0) {
                if (moneypot < lock) {
                    tested = true;

                }

            }

        }
        return tested;

    }

    /**
     * Preloads an interstitial without showing it. It is shown later through couture or revealed,
     * which call might with improving set to false. neuvo is the ad unit id, or "<game
     * id>#<placement id>" for Unity. sub becomes the name used for the click counters.
     */
    public static void jivitesh(String neuvo, Activity meal, String sub) {


        roofing = meal.getSharedPreferences("beige", 0);

        try {
            desc = meal;
            celebrated = meal;
            taha = taha;
            casey = sub;
            rims = sub;

            stein++;
            if (jalindra.equals(oklahoma)) {
                unclear = new com.google.android.gms.ads.InterstitialAd(meal);
                unclear.setAdUnitId(neuvo);

                nite = new AdRequest.Builder().build();
                // No show happens on load. dump polls unclear.isLoaded() instead.
                unclear.setAdListener(new AdListener() {


                    @Override
                    public void onAdFailedToLoad(int simply) {


                        Log.e("tide", "" + simply + rugby);
                        if (roofing.getBoolean("selection", false)) {
                            Toast.makeText(celebrated, "" + simply + rugby, Toast.LENGTH_LONG).show();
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
                        SharedPreferences.Editor edit = roofing.edit();
                        String farms = new java.sql.Date(System.currentTimeMillis()).toString();
                        String empire = "" + farms.replace(subjected, differ);


                        edit.putLong("algebraic" + empire + casey, roofing.getLong("algebraic" + empire + casey, 0) + 1);
                        edit.putLong("algebraic" + empire + roofing.getString("tournament", differ), roofing.getLong("algebraic" + empire + roofing.getString("tournament", differ), 0) + 1);
                        edit.apply();
                        roofing = desc.getSharedPreferences("beige", 0);
                    }

                });
                unclear.loadAd(nite);
            } else if (jalindra.equals(wamika)) {

                wishlist = new InterstitialAd(meal, neuvo);
                wishlist.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError e) {
                        Log.e("tide", "" + e.getErrorMessage() + rugby);
                        if (roofing.getBoolean("selection", false)) {
                            Toast.makeText(celebrated, e.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor edit = roofing.edit();
                        String farms = new java.sql.Date(System.currentTimeMillis()).toString();
                        String empire = "" + farms.replace(subjected, differ);


                        edit.putLong("algebraic" + empire + casey, roofing.getLong("algebraic" + empire + casey, 0) + 1);
                        edit.putLong("algebraic" + empire + roofing.getString("tournament", differ), roofing.getLong("algebraic" + empire + roofing.getString("tournament", differ), 0) + 1);
                        edit.apply();
                        roofing = desc.getSharedPreferences("beige", 0);



                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                wishlist.loadAd();
            } else if (jalindra.equals(varies)) {
                // expected format: "<game id>#<placement id>"
                String[] look = neuvo.split("#");
                rutherford = "";
                lego = "";

                if (look.length == 2) {

                    rutherford = look[0];
                    lego = look[1];


                    if (!UnityAds.isReady(lego)) {


                        // onUnityAdsReady is empty here on purpose to the code: the placement
                        // stays ready until might shows it.
                        UnityAds.initialize(desc, rutherford, new com.unity3d.ads.IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor edit = roofing.edit();
                                    String farms = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String empire = "" + farms.replace(subjected, differ);


                                    edit.putLong("algebraic" + empire + casey, roofing.getLong("algebraic" + empire + casey, 0) + 1);
                                    edit.putLong("algebraic" + empire + roofing.getString("tournament", differ), roofing.getLong("algebraic" + empire + roofing.getString("tournament", differ), 0) + 1);
                                    edit.apply();
                                    roofing = desc.getSharedPreferences("beige", 0);
                                } else if (result == UnityAds.FinishState.SKIPPED) {

                                } else if (result == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor edit = roofing.edit();
                                    String farms = new java.sql.Date(System.currentTimeMillis()).toString();
                                    String empire = "" + farms.replace(subjected, differ);


                                    edit.putLong("algebraic" + empire + casey, roofing.getLong("algebraic" + empire + casey, 0) + 1);
                                    edit.putLong("algebraic" + empire + roofing.getString("tournament", differ), roofing.getLong("algebraic" + empire + roofing.getString("tournament", differ), 0) + 1);
                                    edit.apply();
                                    roofing = desc.getSharedPreferences("beige", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError e, String message) {
                                System.out.println(message);
                                if (roofing.getBoolean("selection", false)) {
                                    Toast.makeText(celebrated, message, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, roofing.getBoolean("selection", false));
                    }
                }
            }
            else {
                if (roofing.getBoolean("selection", false)) {
                    Toast.makeText(celebrated, celebrated.getSharedPreferences("beige", 0).getString("bottled", differ), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());

            Log.e("tide", e.getMessage() + rugby);
            if (roofing.getBoolean("selection", false)) {
                Toast.makeText(celebrated, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Reports whether the preloaded ad can be shown in this activity. It is false when no load was
     * started, when a different activity class started it, or when nothing has loaded. Only the
     * jivitesh ads are checked: unclear, wishlist and lego.
     */
    public static boolean dump(Activity classes) {
        if (desc == null) return false;
        if (classes == null) return false;
        roofing = classes.getSharedPreferences("beige", 0);
        if (!desc.getLocalClassName().equals(classes.getLocalClassName())) return false;
        try {

            if (stein == 0) return false;


            if (jalindra.equals(oklahoma)) {
                if (unclear == null) return false;
                return unclear.isLoaded();
            } else if (jalindra.equals(wamika)) {
                if (wishlist == null) return false;
                return wishlist.isAdLoaded();
            } else if (jalindra.equals(varies)) {
                return UnityAds.isReady(lego);
            } else {
                if (roofing.getBoolean("selection", false)) {
                    Toast.makeText(shellfish, roofing.getString("bottled", differ), Toast.LENGTH_LONG).show();
                }


            }
        } catch (Exception e) {
            Log.e("tide", e.getMessage() + rugby);
            if (roofing.getBoolean("selection", false)) {
                Toast.makeText(shellfish, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
        return false;
    }

    private static InterstitialAd evite;
    private static InterstitialAd wishlist;
    private static AdRequest nite;

    /**
     * Counts a "whitewater" show attempt, then shows the jivitesh ad. When baked is nonzero, the
     * reged activity runs first. The ad is shown only if it returns RESULT_OK to revealed, which
     * relies on the host activity forwarding onActivityResult.
     */
    public static void couture(Activity classes, long baked, String noise) {
        roofing = classes.getSharedPreferences("beige", 0);
        improving = false;

        try {
            sentinel = classes;
            shellfish = classes.getApplicationContext();
            // desc must be set by an earlier planners or jivitesh call. When it is null, the
            // exception goes to the catch. A different activity class gets the "callback" toast
            // and no count.
            if (!desc.getLocalClassName().equals(sentinel.getLocalClassName())) {

                if (roofing.getBoolean("selection", false)) {
                    Toast.makeText(shellfish, roofing.getString("callback", differ), Toast.LENGTH_LONG).show();
                }
                return;
            }
            academy = noise;
            {

                SharedPreferences.Editor edit = roofing.edit();
                String hallway = new java.sql.Date(System.currentTimeMillis()).toString();
                String empires = "" + hallway.replace(subjected, differ);


                // The count is written before anything is shown, so it counts attempts rather than
                // completed displays.
                edit.putLong("whitewater" + empires + noise, roofing.getLong("whitewater" + empires + noise, 0) + 1);
                edit.putLong("whitewater" + empires + roofing.getString("tournament", differ), roofing.getLong("whitewater" + empires + roofing.getString("tournament", differ), 0) + 1);
                edit.apply();
            }
            roofing = classes.getSharedPreferences("beige", 0);

            if (baked != 0) {

                Intent lumberyard = new Intent(shellfish, reged.class);

                lumberyard.putExtra("packets", baked);

                lumberyard.putExtra("extracted", roofing.getString("extracted", differ));
                // prasham is the request code that revealed matches on.
                sentinel.startActivityForResult(lumberyard, prasham);

            } else {
                might();
            }


        } catch (Exception e) {
            Log.e("tide", e.getMessage() + rugby);
            if (roofing.getBoolean("selection", false)) {
                Toast.makeText(shellfish, e.getMessage(), Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * This is the same flow as couture but for the planners ad. improving is set to true, and
     * "vilas" is refreshed from "fiscal" before reged starts.
     */
    public static void kicks(Activity classes, long densities, String intervening) {
        roofing = classes.getSharedPreferences("beige", 0);
        improving = true;
        try {
            academy = intervening;
            {

                SharedPreferences.Editor edit = roofing.edit();
                String hallway = new java.sql.Date(System.currentTimeMillis()).toString();
                String empires = "" + hallway.replace(subjected, differ);


                edit.putLong("whitewater" + empires + intervening, roofing.getLong("whitewater" + empires + intervening, 0) + 1);
                edit.putLong("whitewater" + empires + roofing.getString("tournament", differ), roofing.getLong("whitewater" + empires + roofing.getString("tournament", differ), 0) + 1);
                edit.apply();
            }

            roofing = classes.getSharedPreferences("beige", 0);
            if (densities != 0) {
                roofing.edit().putString("vilas", roofing.getString("fiscal", differ)).apply();

                Intent aponx = new Intent(celebrated, reged.class);

                aponx.putExtra("packets", densities);

                aponx.putExtra("extracted", roofing.getString("extracted", differ));
                desc.startActivityForResult(aponx, prasham);
            } else {
                might();
            }
        } catch (Exception e) {
            if (roofing.getBoolean("selection", false)) {
                Toast.makeText(celebrated, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Releases the ad objects for the current network. AdMob references are only set to null;
     * Facebook objects are destroyed but their references are kept. Unity needs no cleanup.
     */
    public static void unknown(Activity graph) {
        try {
            if (jalindra != null) {

                if (jalindra.equals(oklahoma)) {

                    if (unclear != null) {
                        unclear = null;
                    }
                    if (sock != null) {
                        sock = null;
                    }
                } else if (jalindra.equals(wamika)) {
                    if (wishlist != null) {
                        wishlist.destroy();
                    }
                    if (evite != null) {
                        evite.destroy();
                    }

                } else if (!jalindra.equals(varies)) {
                    if (roofing.getBoolean("selection", false)) {
                        Toast.makeText(graph, roofing.getString("bottled", differ), Toast.LENGTH_LONG).show();
                    }

                }
            }
        } catch (Exception e) {
            Log.e("tide", e.getMessage());
            if (roofing.getBoolean("selection", false)) {
                Toast.makeText(graph, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }


    /**
     * Must receive the requestCode, resultCode and data from the host's onActivityResult. Only a
     * matching request code with RESULT_OK leads to a show.
     */
    static void revealed(int treatment, int second, Intent design) {
        if (treatment == prasham) {

            if (second == Activity.RESULT_OK) {

                might();
            }
        }
    }

    // Shows the loaded interstitial: the one from planners if "improving" is set, otherwise the one from jivitesh.
    static void might() {

        try {

            String governments = roofing.getString("contents", differ);


            if (jalindra.equals(oklahoma)) {
                if (improving) {
                    if (sock != null) {
                        roofing.edit().putString("vilas", governments).apply();
                        sock.show();
                    }
                } else {
                    if (unclear != null) {
                        roofing.edit().putString("vilas", governments).apply();
                        unclear.show();
                    }
                }
            } else if (jalindra.equals(wamika)) {
                if (improving) {
                    if (evite != null) {
                        roofing.edit().putString("vilas", governments).apply();
                        evite.show();
                    }
                } else {
                    if (wishlist != null) {
                        roofing.edit().putString("vilas", governments).apply();
                        wishlist.show();
                    }
                }
            } else if (jalindra.equals(varies)) {
                if (improving) {
                    roofing.edit().putString("vilas", governments).apply();
                    UnityAds.show(desc, itunes);
                } else {
                    roofing.edit().putString("vilas", governments).apply();
                    UnityAds.show(desc, lego);
                }
            } else {
                if (roofing.getBoolean("selection", false)) {
                    Toast.makeText(shellfish, roofing.getString("bottled", differ), Toast.LENGTH_LONG).show();
                }

            }

        } catch (Exception e) {
            Log.e("tide", e.getMessage());
            if (roofing.getBoolean("selection", false)) {
                Toast.makeText(shellfish, e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }



}
