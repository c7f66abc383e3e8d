/*
 * An activity listing eight entries, each a title from preferences, the shared "compliant" caption
 * and an image. Tapping an image reads that entry's own preference key and passes the string to
 * stab, which opens reactor plus the string in the app whose package equals libraries, or regions
 * plus the string elsewhere. On creation it writes the "control" value into "vilas";
 * plugin.onResume finishes plugin when that value matches none of its accepted markers. It applies
 * the same five-part gate as plugin, using econpapers41 and shriram, before calling AdManager.cracks
 * and AdManager.planners. Its options menu shares regions plus this app's package name.
 */
package com.hd.angelwallpaper.angel.image.wallpapers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class reviewer extends Activity {

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String sarvadaman;
    String reactor, regions, publisher, libraries, paralegal, septic, control, shriram, empty;

    /**
     * Takes a View so it fits the onClick signature; it only finishes the activity.
     */
    public void exits(View V) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vaccines);
        Button closeButton = (Button) findViewById(R.id.hereford);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        prefs = getSharedPreferences("beige", MODE_PRIVATE);
        empty = "";
        // Missing keys fall back to empty, so an unconfigured entry opens just the bare prefix in
        // stab.
        control = prefs.getString("control", empty);
        shriram = prefs.getString("shriram", empty);
        reactor = prefs.getString("reactor", empty);
        regions = prefs.getString("regions", empty);
        publisher = prefs.getString("publisher", empty);
        septic = prefs.getString("septic", empty);
        libraries = prefs.getString("libraries", empty);
        paralegal = prefs.getString("paralegal", empty);
        sarvadaman = prefs.getString("sarvadaman", empty);
        // Marks this screen as last seen, for plugin.onResume to read when the user returns there.
        getSharedPreferences("beige", MODE_PRIVATE).edit().putString("vilas", control).apply();

        TextView italic1 = (TextView) this.findViewById(R.id.nutrient);
        italic1.setText(prefs.getString("ness", ""));
        TextView italic1a = (TextView) this.findViewById(R.id.radhavallabh);
        italic1a.setText(prefs.getString("rulers", ""));
        ImageView hair1 = (ImageView) findViewById(R.id.bailey);
        TextView italic1b = (TextView) this.findViewById(R.id.debashis);
        italic1b.setText(prefs.getString("compliant", ""));

        hair1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is read at tap time rather than in onCreate, so a value stored after the
                // screen opened is still used.
                String a = prefs.getString("origins", empty);
                stab(reviewer.this, a);
            }
        });

        TextView italic2 = (TextView) this.findViewById(R.id.sorrow);
        italic2.setText(prefs.getString("photos", ""));
        ImageView hair2 = (ImageView) findViewById(R.id.bracelets);
        TextView italic2b = (TextView) this.findViewById(R.id.scotch);
        italic2b.setText(prefs.getString("compliant", ""));
        hair2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String a = prefs.getString("manual", empty);
                stab(reviewer.this, a);
            }
        });

        TextView italic3 = (TextView) this.findViewById(R.id.asgar);
        italic3.setText(prefs.getString("darkness", ""));
        ImageView hair3 = (ImageView) findViewById(R.id.accents);
        TextView italic3b = (TextView) this.findViewById(R.id.witnessed);
        italic3b.setText(prefs.getString("compliant", ""));
        hair3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String a = prefs.getString("island", empty);
                stab(reviewer.this, a);
            }
        });

        TextView italic4 = (TextView) this.findViewById(R.id.akshan);
        italic4.setText(prefs.getString("shantipriya", ""));
        ImageView hair4 = (ImageView) findViewById(R.id.pals);
        TextView italic4b = (TextView) this.findViewById(R.id.turks);
        italic4b.setText(prefs.getString("compliant", ""));
        hair4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String a = prefs.getString("beyond", empty);
                stab(reviewer.this, a);
            }
        });

        TextView italic5 = (TextView) this.findViewById(R.id.wrote);
        italic5.setText(prefs.getString("bitpipe", ""));
        ImageView hair5 = (ImageView) findViewById(R.id.dindayal);
        TextView italic5b = (TextView) this.findViewById(R.id.noodles);
        italic5b.setText(prefs.getString("compliant", ""));
        hair5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String a = prefs.getString("adam", empty);
                stab(reviewer.this, a);
            }
        });

        TextView italic6 = (TextView) this.findViewById(R.id.dalbhya);
        italic6.setText(prefs.getString("prediction", ""));
        ImageView hair6 = (ImageView) findViewById(R.id.tackling);
        TextView italic6b = (TextView) this.findViewById(R.id.shorter);
        italic6b.setText(prefs.getString("compliant", ""));
        hair6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String a = prefs.getString("twelve", empty);
                stab(reviewer.this, a);
            }
        });

        TextView italic7 = (TextView) this.findViewById(R.id.jagath);
        italic7.setText(prefs.getString("dialing", ""));
        ImageView hair7 = (ImageView) findViewById(R.id.same);
        TextView italic7b = (TextView) this.findViewById(R.id.ricardo);
        italic7b.setText(prefs.getString("compliant", ""));
        hair7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String a = prefs.getString("stalls", empty);
                stab(reviewer.this, a);
            }
        });

        TextView italic8 = (TextView) this.findViewById(R.id.husbands);
        italic8.setText(prefs.getString("mile", ""));
        ImageView hair8 = (ImageView) findViewById(R.id.piper);
        TextView italic8b = (TextView) this.findViewById(R.id.proc);
        italic8b.setText(prefs.getString("compliant", ""));
        hair8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String a = prefs.getString("rounds", empty);
                stab(reviewer.this, a);
            }
        });


        RelativeLayout box1 = (RelativeLayout) this.findViewById( R.id.mainLL);
        int color1 = Color.rgb(0, 0, 0);
        box1.setBackgroundColor(color1);

        Gson fescue1 = new Gson();
        // Parses the stored config, or an empty one when none is stored; econpapers41 is
        // normalised to "" before being handed to AdLine.
        AppConfig vincent1 = fescue1.fromJson(prefs.getString("prohibits", "{}"), AppConfig.class);
        if(vincent1.econpapers41 == null){
            vincent1.econpapers41 = "";
        }

        // convention runs before the syon, payment and bylaws queries, in the same order plugin
        // uses.
        AdManager.convention(this);
        AdLine dicta6 = new AdLine(vincent1.econpapers41);
        // All five checks must pass. syon and payment for shriram must be below sword and
        // exploring, no launch may be stored under "terminator", "postnuke" must be set, and
        // bylaws must accept the window values. Example: with sword 3 and syon 3, the first check
        // fails and nothing is called.
        if (AdManager.syon(this, shriram) < dicta6.sword
                && AdManager.payment(this, shriram) < dicta6.exploring
                && prefs.getLong("terminator", 0) < 1
                && prefs.getBoolean("postnuke", false)
                && AdManager.bylaws(this, shriram, dicta6.zeppelin, dicta6.bartlett, dicta6.councils)) {
            AdManager.cracks(dicta6.fall);
            AdManager.planners(dicta6.deutsch, this, dicta6.latex, shriram);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.relate, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Sends regions plus this app's package name as plain text content. The MIME type is
            // the stored paralegal value.
            case R.id.action_share:
                Intent untitled3 = new Intent();
                untitled3.setAction(Intent.ACTION_SEND);
                untitled3.putExtra(Intent.EXTRA_TEXT, regions + getPackageName());
                untitled3.setType(paralegal);
                startActivity(untitled3);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Same lookup as plugin.stab: it prefers a handler from the package named libraries for
     * reactor plus the string, and otherwise opens regions plus the string. A fallback with no
     * handler finishes the screen, as plugin does.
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
            try {
                baha.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.regions + accidently)));
            } catch (android.content.ActivityNotFoundException anfe) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to AdManager.revealed without calling super.
        AdManager.revealed(requestCode, resultCode, data);
    }
}
