/*
 * An Activity that builds a two-button prompt from strings kept in the "beige" SharedPreferences,
 * picks which text and buttons to show from stored counters, and calls into AdManager when gates
 * computed from AdManager and AdLine allow it. The "vilas" preference is state shared with reged
 * and reviewer: each screen writes its own marker there, and onResume reads it back to decide
 * whether to stay open or finish. The first button opens a link through openStoreLink and counts
 * that launch in "terminator". The second runs the same gate again before calling
 * AdManager.showPreload. The "prohibits" preference holds an AppConfig as JSON whose fields feed
 * the AdLine thresholds.
 */
package com.hd.angelwallpaper.angel.image.wallpapers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class plugin extends Activity {
    /**
     * Created in onCreate; nothing in this class reads it afterwards.
     */
    AppConfig config;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Copied from preferences in onCreate. Several of these are compared with the "vilas" marker
     * or passed to AdManager as keys, and reactor, regions and libraries drive openStoreLink.
     */
    String reactor, regions, publisher, impressed, libraries, republic, shravankumar, septic, intense, conclusion, contents, fiscal;
    String updating, pannalal, tournament, sells, exceptions, utah, ekaaksha, fierce, occupancy;
    Button desperateButton;
    Button lickButton;
    String justified, empty;
    /**
     * Loaded from preferences with default 0. terminator counts launches from the first button and
     * lambert counts showings of the one-button layout; the prompt branch requires them below 1
     * and 5.
     */
    long terminator, debut, lambert;
    long ducks, gardner, padding, solicitor;
    private InterstitialAd interstitialAd;

    String balakumara;
    int references;
    /**
     * Counts onResume calls since onCreate, so the resume that directly follows creation can be
     * skipped.
     */
    long resumeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        config = new AppConfig();

        // Every setting comes from the "beige" file. A missing string key yields "" and a missing
        // long yields 0.
        prefs = getSharedPreferences("beige", MODE_PRIVATE);
        occupancy = prefs.getString("occupancy", "");
        conclusion = prefs.getString("conclusion", "");
        intense = prefs.getString("intense", "");
        fiscal = prefs.getString("fiscal", "");
        contents = prefs.getString("contents", "");
        impressed = prefs.getString("impressed", "");
        tournament = prefs.getString("tournament", "");
        republic = prefs.getString("republic", "");
        shravankumar = prefs.getString("shravankumar", "");
        libraries = prefs.getString("libraries", "");
        empty = "";
        utah = prefs.getString("utah", "");
        justified = prefs.getString("justified", "");
        exceptions = prefs.getString("exceptions", "");
        sells = prefs.getString("sells", "");
        balakumara = prefs.getString("balakumara", "");
        updating = prefs.getString("updating", "");
        pannalal = prefs.getString("pannalal", "");
        reactor = prefs.getString("reactor", "");
        regions = prefs.getString("regions", "");
        publisher = prefs.getString("publisher", "");
        septic = prefs.getString("septic", "");
        ekaaksha = prefs.getString("ekaaksha", "");
        fierce = prefs.getString("fierce", "");
        // Falls back to the "ekaaksha" string when "references" is absent. parseInt throws
        // NumberFormatException unless the chosen string holds an integer, so onCreate stops here
        // when both are empty. The value is later added as intent flags in LaunchClickListener.
        references = Integer.parseInt(prefs.getString("references", ekaaksha));
        // Marks this screen as current, because occupancy is one of the markers onResume accepts
        // for staying open.
        getSharedPreferences("beige", MODE_PRIVATE).edit().putString("vilas", occupancy).apply();
        // Parses the stored JSON config. econpapers31 and econpapers32 are normalised to "" below
        // before being handed to AdLine.
        AppConfig stored = new Gson().fromJson(prefs.getString("prohibits", ""), AppConfig.class);
        ducks = prefs.getLong("ducks", 0);
        gardner = prefs.getLong("gardner", 0);
        padding = prefs.getLong("padding", 0);
        solicitor = prefs.getLong("solicitor", 0);
        debut = prefs.getLong("debut", 0);
        terminator = prefs.getLong("terminator", 0);
        lambert = prefs.getLong("lambert", 0);

        setContentView(R.layout.vibhishan);

        desperateButton = findViewById(R.id.desperate);
        desperateButton.setText(prefs.getString("whose", ""));
        lickButton = findViewById(R.id.lick);
        lickButton.setText(prefs.getString("unemployed", ""));

        desperateButton.setOnClickListener(new LaunchClickListener(this));
        lickButton.setOnClickListener(new ResumeClickListener(this));

        Button closeButton = findViewById(R.id.charms);
        RatingBar ratingBar = this.findViewById(R.id.repeal);
        // The rating bar is hidden by default and made visible only in the prompt branch below.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener(this));
        if(stored.econpapers31 == null){
            stored.econpapers31 = "";
        }
        // AdManager.init runs before the AdManager queries that follow; reviewer.onCreate keeps
        // the same order.
        AdManager.init(this);
        AdLine loadLine = new AdLine(stored.econpapers31);
        // True only when all five checks pass. showCount and clickCount for conclusion must be
        // below maxShows and maxClicks of the AdLine built from econpapers31, no launch may be
        // stored under "terminator", "postnuke" must be set, and cadenceAllows must accept the
        // three window values.
        boolean showAd = AdManager.showCount(this, conclusion) < loadLine.maxShows
                && AdManager.clickCount(this, conclusion) < loadLine.maxClicks
                && prefs.getLong("terminator", 0) < 1
                && prefs.getBoolean("postnuke", false)
                && AdManager.cadenceAllows(this, conclusion, loadLine.skipFirst, loadLine.every, loadLine.rollLimit);

        // Prompt branch: showCount for tournament is 0, showAd is false, and the in-memory
        // terminator and lambert are below 1 and 5. In every other case the "kathleen" text is
        // shown instead.
        if (AdManager.showCount(this, tournament) == 0 && !showAd && this.terminator < 1 && this.lambert < 5) {
            TextView promptText = this.findViewById(R.id.protection);
            promptText.setText(prefs.getString("parasmani", ""));
            ratingBar.setVisibility(View.VISIBLE);
            stored = new Gson().fromJson(prefs.getString("prohibits", ""), AppConfig.class);
            if(stored.econpapers32 == null){
                stored.econpapers32 = "";
            }
            // && binds tighter than ||, so this reads as (first clause && ducks+gardner > signals
            // && nanak equals fierce) || (padding+solicitor > 15 && ducks+gardner > 1). Example:
            // padding 10, solicitor 6, ducks 1, gardner 1 gives 16 > 15 and 2 > 1, so the layout
            // changes whatever the first part says.
            if ((!prefs.getBoolean("postnuke", false) || AdManager.showCount(this, tournament) == 0)
                    && ducks + gardner > stored.signals && stored.nanak.equals(fierce)
                    || padding + solicitor > 15 && ducks + gardner > 1) {
                // Hide the second button and center the remaining one
                findViewById(R.id.lick).setVisibility(View.GONE);
                Button onlyButton = findViewById(R.id.desperate);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) onlyButton.getLayoutParams();
                // Passing 0 removes the right-alignment rule; without that step the button would
                // stay pinned right even with CENTER_IN_PARENT set.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                onlyButton.setLayoutParams(layoutParams);
                editor = prefs.edit();
                // Increments the stored count and the field together. After five such showings,
                // the check at the prompt branch stops passing.
                editor.putLong("lambert", prefs.getLong("lambert", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("beige", MODE_PRIVATE);
                lambert = lambert + 1;
            }
        } else {
            TextView promptText = this.findViewById(R.id.protection);
            promptText.setText(prefs.getString("kathleen", ""));
        }

        TextView recoveredText = this.findViewById(R.id.executing);
        recoveredText.setText(prefs.getString("recovered", ""));
        TextView breaksText = this.findViewById(R.id.political);
        breaksText.setText(prefs.getString("breaks", ""));

        // showAd was computed before the views were filled but is acted on only here,
        // after all texts are set.
        if (showAd) {
            AdManager.setNetwork(loadLine.network);
            AdManager.loadAndShow(loadLine.unitId, this, loadLine.countdownMillis, conclusion);
        }

        if(stored.econpapers32 == null){
            stored.econpapers32 = "";
        }
        // A second gate using econpapers32 and the intense key, without the cadenceAllows check. It
        // runs independently of showAd, so one onCreate can call both loadAndShow and preload.
        AdLine preloadLine = new AdLine(stored.econpapers32);
        if(AdManager.showCount(this, intense) < preloadLine.maxShows && AdManager.clickCount(this, intense) < preloadLine.maxClicks
                && prefs.getLong("terminator", 0) < 1 && prefs.getBoolean("postnuke", false)) {
            AdManager.setNetwork(preloadLine.network);
            AdManager.preload(preloadLine.unitId, this, intense);
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves occupancy in vilas when the activity is destroyed.
        getSharedPreferences("beige", MODE_PRIVATE).edit().putString("vilas", occupancy).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // The first resume comes straight after onCreate, so only later resumes, after returning
        // from another screen, run the check.
        if(resumeCount > 1) {
            boolean stay = false;

            // vilas names the screen seen last. fiscal, which reged writes, keeps this screen open.
            // contents keeps it open only when AdManager.shownSlot equals conclusion. occupancy
            // keeps it open. Any other value, such as control from reviewer or impressed from the
            // link launch, finishes the activity unless it equals one of these three.
            if(getSharedPreferences("beige", MODE_PRIVATE).getString("vilas", "").equals(fiscal)){
                stay = true;
            } else if(getSharedPreferences("beige", MODE_PRIVATE).getString("vilas", "").equals(contents)){
                stay = true;
                if (!AdManager.shownSlot.equals(conclusion)) {
                    stay = false;
                }
            } else if(getSharedPreferences("beige", MODE_PRIVATE).getString("vilas", "").equals(occupancy)){
                stay = true;
            }

            if(stay) {
                AppConfig stored = new Gson().fromJson(prefs.getString("prohibits", ""), AppConfig.class);
                if(stored.econpapers32 == null){
                    stored.econpapers32 = "";
                }
                AdLine preloadLine = new AdLine(stored.econpapers32);

                // Same gate as in onCreate. When AdManager.isPreloadReady is true, preload runs
                // only if AdManager.preloadSlot differs from intense, and AdManager.release is
                // called first; otherwise setNetwork and preload run directly.
                if(AdManager.showCount(this, intense) < preloadLine.maxShows && AdManager.clickCount(this, intense) < preloadLine.maxClicks
                        && prefs.getLong("terminator", 0) < 1 && prefs.getBoolean("postnuke", false)){
                    if(AdManager.isPreloadReady(this)) {
                        if (!AdManager.preloadSlot.equals(intense)) {
                            AdManager.release(this);
                            AdManager.setNetwork(preloadLine.network);
                            AdManager.preload(preloadLine.unitId, this, intense);
                        }
                    } else {
                        AdManager.setNetwork(preloadLine.network);
                        AdManager.preload(preloadLine.unitId, this, intense);
                    }
                }
            }

            // Both branches reset vilas to occupancy so the next resume does not see a stale
            // marker. Only the false case finishes.
            if(stay == false) {
                getSharedPreferences("beige", MODE_PRIVATE).edit().putString("vilas", occupancy).apply();
                finish();
            } else {
                getSharedPreferences("beige", MODE_PRIVATE).edit().putString("vilas", occupancy).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to AdManager.onCountdownResult without calling super.
        AdManager.onCountdownResult(requestCode, resultCode, data);
    }

    /**
     * Builds reactor plus path as a VIEW URI and scans its handlers for one whose package
     * equals libraries. That handler is launched explicitly with NEW_TASK, RESET_TASK_IF_NEEDED
     * and CLEAR_TOP. If none matches, regions plus path is opened by any handler, and an
     * ActivityNotFoundException from that call reaches the caller. The package manager comes from
     * context, but the prefixes come from this activity's fields.
     */
    public void openStoreLink(Context context, String path) {
        Uri uri = Uri.parse(this.reactor + path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        boolean launched = false;
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> handlers = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo handler : handlers) {
            String packageName = handler.activityInfo.applicationInfo.packageName;
            if (packageName.equals(libraries)) {
                ActivityInfo info = handler.activityInfo;
                ComponentName component = new ComponentName(info.applicationInfo.packageName, info.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(component);
                context.startActivity(intent);
                launched = true;
                break;
            }
        }
        if (!launched) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.regions + path)));
        }
    }

    /**
     * Finishes the activity it was given.
     */
    class CloseClickListener implements View.OnClickListener {
        final plugin activity;

        CloseClickListener(plugin activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    /**
     * Reads prohibits again on every click, so the gate reflects the current preferences. Only a
     * passing gate with AdManager.isPreloadReady true reaches showPreload; every other path
     * finishes the activity.
     */
    class ResumeClickListener implements View.OnClickListener {

        final plugin activity;

        ResumeClickListener(plugin activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            AppConfig stored = new Gson().fromJson(prefs.getString("prohibits", ""), AppConfig.class);
            if(stored.econpapers32 == null){
                stored.econpapers32 = "";
            }
            AdLine preloadLine = new AdLine(stored.econpapers32);
            if (AdManager.showCount(activity, intense) < preloadLine.maxShows
                    && AdManager.clickCount(activity, intense) < preloadLine.maxClicks
                    && prefs.getLong("terminator", 0) < 1
                    && prefs.getBoolean("postnuke", false)
                    && AdManager.cadenceAllows(activity, intense, preloadLine.skipFirst, preloadLine.every, preloadLine.rollLimit)) {
                if(AdManager.isPreloadReady(activity)) {
                    AdManager.showPreload(activity, preloadLine.countdownMillis, intense);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }

    class LaunchClickListener implements View.OnClickListener {

        /**
         * A field initializer, so it is parsed once when onCreate constructs the listener. That
         * works only because prefs has already been assigned by then.
         */
        AppConfig stored = new Gson().fromJson(prefs.getString("prohibits", ""), AppConfig.class);
        final plugin activity;

        LaunchClickListener(plugin activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The same prompt test as in onCreate, evaluated on the activity's fields at click
            // time.
            if (AdManager.showCount(activity, tournament) == 0 && activity.terminator < 1 && activity.lambert < 5) {
                try {
                    openStoreLink(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // Runs only after openStoreLink returns. If openStoreLink throws, no launch is
                    // recorded and the activity finishes.
                    activity.editor.putLong("terminator", 1 + activity.prefs.getLong("terminator", 0));
                    activity.editor.apply();
                    activity.prefs = getSharedPreferences("beige", MODE_PRIVATE);
                    activity.terminator = activity.terminator + 1;
                } catch (ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else {
                // Reads as (ducks+gardner even && lowercased mann equals republic) || lowercased
                // mann equals shravankumar. Example: ducks 2, gardner 1 gives 3, which is odd, so
                // only a shravankumar match opens the link. Otherwise the reviewer screen opens.
                if( ((activity.ducks + activity.gardner) % 2) == 0 && stored.mann.toLowerCase().equals(republic) || stored.mann.toLowerCase().equals(shravankumar)) {
                    Uri uri = Uri.parse(publisher + activity.prefs.getString("winding", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.addFlags(references);

                    try {
                        // Written before leaving, so when the user returns, onResume sees
                        // impressed and finishes unless that value equals one of its accepted
                        // markers.
                        getSharedPreferences("beige", MODE_PRIVATE).edit().putString("vilas", impressed).apply();
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        activity.finish();
                    }
                } else {
                    activity.startActivity(new Intent(activity, reviewer.class));
                }
            }
        }
    }
}
