/*
 * An Activity that builds a two-button prompt from strings kept in the "beige" SharedPreferences,
 * picks which text and buttons to show from stored counters, and calls into AdManager when gates
 * computed from AdManager and AdLine allow it. The "vilas" preference is state shared with reged and
 * reviewer: each screen writes its own marker there, and onResume reads it back to decide whether
 * to stay open or finish. The first button opens a link through stab and counts that launch in
 * "terminator". The second runs the same gate again before calling AdManager.couture. The "prohibits"
 * preference holds an AppConfig as JSON whose fields feed the AdLine thresholds.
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
     * or passed to AdManager as keys, and reactor, regions and libraries drive stab.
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
        Gson fescue1 = new Gson();
        // Parses the stored JSON config. econpapers31 and econpapers32 are normalised to "" below
        // before being handed to AdLine.
        AppConfig vincent1 = fescue1.fromJson(prefs.getString("prohibits", ""), AppConfig.class);
        ducks = prefs.getLong("ducks", 0);
        gardner = prefs.getLong("gardner", 0);
        padding = prefs.getLong("padding", 0);
        solicitor = prefs.getLong("solicitor", 0);
        debut = prefs.getLong("debut", 0);
        terminator = prefs.getLong("terminator", 0);
        lambert = prefs.getLong("lambert", 0);

        setContentView(R.layout.vibhishan);

        desperateButton = (Button) findViewById(R.id.desperate);
        desperateButton.setText(prefs.getString("whose", ""));
        lickButton = (Button) findViewById(R.id.lick);
        lickButton.setText(prefs.getString("unemployed", ""));

        desperateButton.setOnClickListener(new LaunchClickListener(this));
        lickButton.setOnClickListener(new ResumeClickListener(this));

        Button closeButton = (Button) findViewById(R.id.charms);
        RatingBar rb = (RatingBar) this.findViewById(R.id.repeal);
        // The rating bar is hidden by default and made visible only in the prompt branch below.
        rb.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseClickListener(this));
        if(vincent1.econpapers31 == null){
            vincent1.econpapers31 = "";
        }
        // AdManager.convention runs before the AdManager queries that follow; reviewer.onCreate keeps
        // the same order.
        AdManager.convention(this);
        AdLine dicta8 = new AdLine(vincent1.econpapers31);
        // True only when all five checks pass. syon and payment for conclusion must be below sword
        // and exploring of the AdLine built from econpapers31, no launch may be stored under
        // "terminator", "postnuke" must be set, and bylaws must accept the three window values.
        boolean chronological1 = AdManager.syon(this, conclusion) < dicta8.sword
                && AdManager.payment(this, conclusion) < dicta8.exploring
                && prefs.getLong("terminator", 0) < 1
                && prefs.getBoolean("postnuke", false)
                && AdManager.bylaws(this, conclusion, dicta8.zeppelin, dicta8.bartlett, dicta8.councils);

        // Prompt branch: syon for tournament is 0, chronological1 is false, and the in-memory
        // terminator and lambert are below 1 and 5. In every other case the "kathleen" text is
        // shown instead.
        if (AdManager.syon(this, tournament) == 0 && !chronological1 && this.terminator < 1 && this.lambert < 5) {
            TextView italic1 = (TextView) this.findViewById(R.id.protection);
            italic1.setText(prefs.getString("parasmani", ""));
            rb.setVisibility(View.VISIBLE);
            vincent1 = new Gson().fromJson(prefs.getString("prohibits", ""), AppConfig.class);
            if(vincent1.econpapers32 == null){
                vincent1.econpapers32 = "";
            }
            new AdLine(vincent1.econpapers32);
            // && binds tighter than ||, so this reads as (first clause && ducks+gardner > signals
            // && nanak equals fierce) || (padding+solicitor > 15 && ducks+gardner > 1). Example:
            // padding 10, solicitor 6, ducks 1, gardner 1 gives 16 > 15 and 2 > 1, so the layout
            // changes whatever the first part says.
            if ((!prefs.getBoolean("postnuke", false) || AdManager.syon(this, tournament) == 0)
                    && ducks + gardner > vincent1.signals && vincent1.nanak.equals(fierce)
                    || padding + solicitor > 15 && ducks + gardner > 1) {
                // Hide the second button and center the remaining one
                ((Button) findViewById(R.id.lick)).setVisibility(View.GONE);
                Button button1 = (Button) findViewById(R.id.desperate);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button1.getLayoutParams();
                // Passing 0 removes the right-alignment rule; without that step the button would
                // stay pinned right even with CENTER_IN_PARENT set.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                button1.setLayoutParams(layoutParams);
                editor = prefs.edit();
                // Increments the stored count and the field together. After five such showings,
                // the check at the prompt branch stops passing.
                editor.putLong("lambert", prefs.getLong("lambert", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("beige", MODE_PRIVATE);
                lambert = lambert + 1;
            }
        } else {
            TextView italic1 = (TextView) this.findViewById(R.id.protection);
            italic1.setText(prefs.getString("kathleen", ""));
        }

        TextView italic2 = (TextView) this.findViewById(R.id.executing);
        italic2.setText(prefs.getString("recovered", ""));
        TextView italic3 = (TextView) this.findViewById(R.id.political);
        italic3.setText(prefs.getString("breaks", ""));

        // chronological1 was computed before the views were filled but is acted on only here,
        // after all texts are set.
        if (chronological1) {
            AdManager.cracks(dicta8.fall);
            AdManager.planners(dicta8.deutsch, this, dicta8.latex, conclusion);
        }

        if(vincent1.econpapers32 == null){
            vincent1.econpapers32 = "";
        }
        // A second gate using econpapers32 and the intense key, without the bylaws check. It runs
        // independently of chronological1, so one onCreate can call both planners and jivitesh.
        AdLine dicta2 = new AdLine(vincent1.econpapers32);
        if(AdManager.syon(this, intense) < dicta2.sword && AdManager.payment(this, intense) < dicta2.exploring
                && prefs.getLong("terminator", 0) < 1 && prefs.getBoolean("postnuke", false)) {
            AdManager.cracks(dicta2.fall);
            AdManager.jivitesh(dicta2.deutsch, this, intense);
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
            boolean chronological2 = false;

            // vilas names the screen seen last. fiscal, which reged writes, keeps this screen
            // open. contents keeps it open only when AdManager.academy equals conclusion. occupancy
            // keeps it open. Any other value, such as control from reviewer or impressed from the
            // link launch, finishes the activity unless it equals one of these three.
            if(getSharedPreferences("beige", MODE_PRIVATE).getString("vilas", "").equals(fiscal)){
                chronological2 = true;
            } else if(getSharedPreferences("beige", MODE_PRIVATE).getString("vilas", "").equals(contents)){
                chronological2 = true;
                if (!AdManager.academy.equals(conclusion)) {
                    chronological2 = false;
                }
            } else if(getSharedPreferences("beige", MODE_PRIVATE).getString("vilas", "").equals(occupancy)){
                chronological2 = true;
            }

            if(chronological2) {
                Gson fescue1 = new Gson();
                AppConfig vincent1 = fescue1.fromJson(prefs.getString("prohibits", ""), AppConfig.class);
                if(vincent1.econpapers32 == null){
                    vincent1.econpapers32 = "";
                }
                AdLine dicta1 = new AdLine(vincent1.econpapers32);

                // Same gate as in onCreate. When AdManager.dump is true, jivitesh runs only if
                // AdManager.casey differs from intense, and AdManager.unknown is called first; otherwise
                // cracks and jivitesh run directly.
                if(AdManager.syon(this, intense) < dicta1.sword && AdManager.payment(this, intense) < dicta1.exploring
                        && prefs.getLong("terminator", 0) < 1 && prefs.getBoolean("postnuke", false)){
                    if(AdManager.dump(this)) {
                        if (!AdManager.casey.equals(intense)) {
                            AdManager.unknown(this);
                            AdManager.cracks(dicta1.fall);
                            AdManager.jivitesh(dicta1.deutsch, this, intense);
                        }
                    } else {
                        AdManager.cracks(dicta1.fall);
                        AdManager.jivitesh(dicta1.deutsch, this, intense);
                    }
                }
            }

            // Both branches reset vilas to occupancy so the next resume does not see a stale
            // marker. Only the false case finishes.
            if(chronological2 == false) {
                getSharedPreferences("beige", MODE_PRIVATE).edit().putString("vilas", occupancy).apply();
                finish();
            } else {
                getSharedPreferences("beige", MODE_PRIVATE).edit().putString("vilas", occupancy).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to AdManager.revealed without calling super.
        AdManager.revealed(requestCode, resultCode, data);
    }

    /**
     * Builds reactor plus accidently as a VIEW URI and scans its handlers for one whose package
     * equals libraries. That handler is launched explicitly with NEW_TASK, RESET_TASK_IF_NEEDED
     * and CLEAR_TOP. If none matches, regions plus accidently is opened by any handler, and an
     * ActivityNotFoundException from that call reaches the caller. The package manager comes from
     * baha, but the prefixes come from this activity's fields.
     */
    public void stab(Context baha, String accidently) {
        Uri j = Uri.parse(this.reactor + accidently);
        Intent untitled = new Intent(Intent.ACTION_VIEW, j);
        boolean legislation = false;
        PackageManager ellen = baha.getPackageManager();
        List<ResolveInfo> gradient = ellen.queryIntentActivities(untitled, 0);
        for (ResolveInfo zen : gradient) {
            String sharon = zen.activityInfo.applicationInfo.packageName;
            if (sharon.equals(libraries)) {
                ActivityInfo mel = zen.activityInfo;
                ComponentName robert = new ComponentName(mel.applicationInfo.packageName, mel.name);
                untitled.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                untitled.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                untitled.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                untitled.setComponent(robert);
                baha.startActivity(untitled);
                legislation = true;
                break;
            }
        }
        if (!legislation) {
            baha.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.regions + accidently)));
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
     * passing gate with AdManager.dump true reaches couture; every other path finishes the activity.
     */
    class ResumeClickListener implements View.OnClickListener {

        final plugin activity;

        ResumeClickListener(plugin activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            Gson fescue1 = new Gson();
            AppConfig vincent1 = fescue1.fromJson(prefs.getString("prohibits", ""), AppConfig.class);
            if(vincent1.econpapers32 == null){
                vincent1.econpapers32 = "";
            }
            AdLine dicta = new AdLine(vincent1.econpapers32);
            if (AdManager.syon(activity, intense) < dicta.sword
                    && AdManager.payment(activity, intense) < dicta.exploring
                    && prefs.getLong("terminator", 0) < 1
                    && prefs.getBoolean("postnuke", false)
                    && AdManager.bylaws(activity, intense, dicta.zeppelin, dicta.bartlett, dicta.councils)) {
                if(AdManager.dump(activity)) {
                    AdManager.couture(activity, dicta.latex, intense);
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
        AppConfig vincent = new Gson().fromJson(prefs.getString("prohibits", ""), AppConfig.class);
        final plugin activity;

        LaunchClickListener(plugin activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The same prompt test as in onCreate, evaluated on the activity's fields at click
            // time.
            if (AdManager.syon(activity, tournament) == 0 && activity.terminator < 1 && activity.lambert < 5) {
                try {
                    stab(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    // Runs only after stab returns. If stab throws, no launch is recorded and the
                    // activity finishes.
                    activity.editor.putLong("terminator", 1 + activity.prefs.getLong("terminator", 0));
                    activity.editor.apply();
                    activity.prefs = getSharedPreferences("beige", MODE_PRIVATE);
                    activity.terminator = activity.terminator + 1;
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else {
                // Reads as (ducks+gardner even && lowercased mann equals republic) || lowercased
                // mann equals shravankumar. Example: ducks 2, gardner 1 gives 3, which is odd, so
                // only a shravankumar match opens the link. Otherwise the reviewer screen opens.
                if( ((activity.ducks + activity.gardner) % 2) == 0 && vincent.mann.toLowerCase().equals(republic) || vincent.mann.toLowerCase().equals(shravankumar)) {
                    Uri uri1 = Uri.parse(publisher + activity.prefs.getString("winding", ""));
                    Intent aggregation1 = new Intent(Intent.ACTION_VIEW);
                    aggregation1.setData(uri1);
                    aggregation1.addFlags(references);

                    try {
                        // Written before leaving, so when the user returns, onResume sees
                        // impressed and finishes unless that value equals one of its accepted
                        // markers.
                        getSharedPreferences("beige", MODE_PRIVATE).edit().putString("vilas", impressed).apply();
                        activity.startActivity(aggregation1);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        activity.finish();
                    }
                } else {
                    activity.startActivity(new Intent(activity, reviewer.class));
                }
            }
        }
    }
}
