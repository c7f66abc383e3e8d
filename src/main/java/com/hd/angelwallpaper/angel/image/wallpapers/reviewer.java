/*
 * An activity listing eight entries, each a title from preferences, the shared "compliant" caption
 * and an image. Tapping an image reads that entry's own preference key and passes the string to
 * openStoreLink, which opens reactor plus the string in the app whose package equals libraries, or
 * regions plus the string elsewhere. On creation it writes the "control" value into "vilas";
 * plugin.onResume finishes plugin when that value matches none of its accepted markers. It applies
 * the same five-part gate as plugin, using econpapers41 and shriram, before calling
 * AdManager.setNetwork and AdManager.loadAndShow. Its options menu shares regions plus this app's
 * package name.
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
    public void exits(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vaccines);
        Button closeButton = findViewById(R.id.hereford);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        prefs = getSharedPreferences("beige", MODE_PRIVATE);
        empty = "";
        // Missing keys fall back to empty, so an unconfigured entry opens just the bare prefix in
        // openStoreLink.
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

        TextView heading = this.findViewById(R.id.nutrient);
        heading.setText(prefs.getString("ness", ""));
        TextView title1 = this.findViewById(R.id.radhavallabh);
        title1.setText(prefs.getString("rulers", ""));
        ImageView image1 = findViewById(R.id.bailey);
        TextView caption1 = this.findViewById(R.id.debashis);
        caption1.setText(prefs.getString("compliant", ""));

        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is read at tap time rather than in onCreate, so a value stored after the
                // screen opened is still used.
                openStoreLink(reviewer.this, prefs.getString("origins", empty));
            }
        });

        TextView title2 = this.findViewById(R.id.sorrow);
        title2.setText(prefs.getString("photos", ""));
        ImageView image2 = findViewById(R.id.bracelets);
        TextView caption2 = this.findViewById(R.id.scotch);
        caption2.setText(prefs.getString("compliant", ""));
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreLink(reviewer.this, prefs.getString("manual", empty));
            }
        });

        TextView title3 = this.findViewById(R.id.asgar);
        title3.setText(prefs.getString("darkness", ""));
        ImageView image3 = findViewById(R.id.accents);
        TextView caption3 = this.findViewById(R.id.witnessed);
        caption3.setText(prefs.getString("compliant", ""));
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreLink(reviewer.this, prefs.getString("island", empty));
            }
        });

        TextView title4 = this.findViewById(R.id.akshan);
        title4.setText(prefs.getString("shantipriya", ""));
        ImageView image4 = findViewById(R.id.pals);
        TextView caption4 = this.findViewById(R.id.turks);
        caption4.setText(prefs.getString("compliant", ""));
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreLink(reviewer.this, prefs.getString("beyond", empty));
            }
        });

        TextView title5 = this.findViewById(R.id.wrote);
        title5.setText(prefs.getString("bitpipe", ""));
        ImageView image5 = findViewById(R.id.dindayal);
        TextView caption5 = this.findViewById(R.id.noodles);
        caption5.setText(prefs.getString("compliant", ""));
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreLink(reviewer.this, prefs.getString("adam", empty));
            }
        });

        TextView title6 = this.findViewById(R.id.dalbhya);
        title6.setText(prefs.getString("prediction", ""));
        ImageView image6 = findViewById(R.id.tackling);
        TextView caption6 = this.findViewById(R.id.shorter);
        caption6.setText(prefs.getString("compliant", ""));
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreLink(reviewer.this, prefs.getString("twelve", empty));
            }
        });

        TextView title7 = this.findViewById(R.id.jagath);
        title7.setText(prefs.getString("dialing", ""));
        ImageView image7 = findViewById(R.id.same);
        TextView caption7 = this.findViewById(R.id.ricardo);
        caption7.setText(prefs.getString("compliant", ""));
        image7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreLink(reviewer.this, prefs.getString("stalls", empty));
            }
        });

        TextView title8 = this.findViewById(R.id.husbands);
        title8.setText(prefs.getString("mile", ""));
        ImageView image8 = findViewById(R.id.piper);
        TextView caption8 = this.findViewById(R.id.proc);
        caption8.setText(prefs.getString("compliant", ""));
        image8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStoreLink(reviewer.this, prefs.getString("rounds", empty));
            }
        });


        RelativeLayout mainLayout = this.findViewById(R.id.mainLL);
        mainLayout.setBackgroundColor(Color.BLACK);

        // Parses the stored config, or an empty one when none is stored; econpapers41 is
        // normalised to "" before being handed to AdLine.
        AppConfig config = new Gson().fromJson(prefs.getString("prohibits", "{}"), AppConfig.class);
        if(config.econpapers41 == null){
            config.econpapers41 = "";
        }

        // init runs before the showCount, clickCount and cadenceAllows queries, in the same order
        // plugin uses.
        AdManager.init(this);
        AdLine line = new AdLine(config.econpapers41);
        // All five checks must pass. showCount and clickCount for shriram must be below maxShows
        // and maxClicks, no launch may be stored under "terminator", "postnuke" must be set, and
        // cadenceAllows must accept the window values. Example: with maxShows 3 and showCount 3,
        // the first check fails and nothing is called.
        if (AdManager.showCount(this, shriram) < line.maxShows
                && AdManager.clickCount(this, shriram) < line.maxClicks
                && prefs.getLong("terminator", 0) < 1
                && prefs.getBoolean("postnuke", false)
                && AdManager.cadenceAllows(this, shriram, line.skipFirst, line.every, line.rollLimit)) {
            AdManager.setNetwork(line.network);
            AdManager.loadAndShow(line.unitId, this, line.countdownMillis, shriram);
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
        switch (item.getItemId()) {
            // Sends regions plus this app's package name as plain text content. The MIME type is
            // the stored paralegal value.
            case R.id.action_share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, regions + getPackageName());
                shareIntent.setType(paralegal);
                startActivity(shareIntent);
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
     * Same lookup as plugin.openStoreLink: it prefers a handler from the package named libraries
     * for reactor plus the string, and otherwise opens regions plus the string. A fallback with no
     * handler finishes the screen, as plugin does.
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
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.regions + path)));
            } catch (android.content.ActivityNotFoundException anfe) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to AdManager.onCountdownResult without calling super.
        AdManager.onCountdownResult(requestCode, resultCode, data);
    }
}
