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

public class augusta extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private Gallery nonlinear;
    private Bitmap solitary;
    private ImageView ceramic;


    private ArrayList<Integer> jason;
    private ArrayList<Integer> exchanged;
    private unhappy wont;

    SharedPreferences roofing;
    SharedPreferences.Editor surgery;

    FirebaseDatabase serv;
    DatabaseReference depressed;
    int korn;
    long rushil;
    long dimm;
    long cater;
    String fins;
    String differ = "";
    int siberian;
    VersionedConfig ritz;
    AppConfig stimulate;
    AppConfig bunny;
    VersionedConfig accord;
    Long lectures;
    String discretion;
    long bedrooms;
    long ahead;
    String acxiom;
    String rugby;
    Long lesbos;
    String customised;
    String song;
    String denmark;
    String steak;
    boolean belize;
    boolean suketu;
    int balances;
    String shalt;
    String fences;
    int monks = 0;
    String nudes;
    String tests;
    String synopsis;
    String penalty;
    String wellness;
    String slab;
    String creator;
    String roulette;
    String worthy;
    String subunit;
    String vocal;
    String gavin;
    String joined;
    String dull;
    String increase;
    String warrior;
    String fragrances;
    String veera;
    String horde;
    String typo;
    String compete;
    String telephony;
    String wedding;
    String amen;
    String talin;


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        bedrooms = 0;
        ahead = 0;

        roofing = getSharedPreferences("beige", 0);
        surgery = roofing.edit();

        // Must run before any getString below, because it writes the preference values those reads
        // depend on.
        italia();

        wedding = roofing.getString("supervisor", differ);
        tests = roofing.getString("ekaaksha", differ);
        compete = roofing.getString("titus", differ);
        increase = roofing.getString("shortage", differ);
        warrior = roofing.getString("goin", differ);
        fragrances = roofing.getString("holden", differ);
        veera = roofing.getString("aluminum", differ);
        horde = roofing.getString("chandrashekar", differ);
        dull = roofing.getString("occupancy", differ);
        joined = roofing.getString("conclusion", differ);
        gavin = roofing.getString("intense", differ);
        vocal = roofing.getString("control", differ);
        worthy = roofing.getString("shriram", differ);
        roulette = roofing.getString("mahadev", differ);
        wellness = roofing.getString("prevailing", differ);
        steak = roofing.getString("contents", differ);
        typo = roofing.getString("fiscal", differ);
        subunit = roofing.getString("flexible", differ);
        creator = roofing.getString("variants", differ);
        rugby = roofing.getString("utah", differ);
        denmark = roofing.getString("justified", differ);
        telephony = roofing.getString("strongly", differ);
        amen = roofing.getString("exceptions", differ);
        synopsis = roofing.getString("sarvadaman", differ);
        penalty = roofing.getString("sells", differ);
        slab = roofing.getString("balakumara", differ);
        song = roofing.getString("updating", differ);
        shalt = roofing.getString("pannalal", differ);
        fences = roofing.getString("suneet", differ);
        acxiom = roofing.getString("spatial", differ);
        customised = roofing.getString("uber", differ);
        tests = roofing.getString("ekaaksha", differ);
        nudes = roofing.getString("fierce", differ);
        fins = roofing.getString("patty", differ);
        discretion = roofing.getString("saral", differ);
        // Both parses throw NumberFormatException if neither the stored value nor the fallback is
        // a number. That includes the empty default.
        dimm = Long.parseLong(roofing.getString("tory", wedding));
        rushil = Long.parseLong(roofing.getString("deadlines", wedding));
        // Reads the same key as dimm. korn must be positive, because it is the bound for every
        // nextInt call below.
        korn = Integer.parseInt(roofing.getString("tory", wedding));
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        monks = 0;

        AdManager.convention(this);

        // Gives a value from 1 to korn inclusive. For example, korn 10 gives 1 to 10.
        cater = new Random().nextInt(korn) + 1;

        surgery = roofing.edit();
        surgery.putString("vilas", fragrances);
        // Counts launches: the stored count goes up by one each time onCreate runs.
        surgery.putLong("debut", 1 + roofing.getLong("debut", 0));
        surgery.putLong("ducks", 0);
        surgery.putLong("gardner", 0);
        surgery.putLong("lambert", 0);

        long pick;
        pick = (long) new Random().nextInt(korn) + 1;
        surgery.putLong("happening" + increase, pick);

        pick = (long) new Random().nextInt(korn) + 1;
        surgery.putLong("happening" + warrior, pick);

        pick = (long) new Random().nextInt(korn) + 1;
        surgery.putLong("happening" + veera, pick);

        pick = (long) new Random().nextInt(korn) + 1;
        surgery.putLong("happening" + horde, pick);

        pick = (long) new Random().nextInt(korn) + 1;
        surgery.putLong("happening" + joined, pick);

        pick = (long) new Random().nextInt(korn) + 1;
        surgery.putLong("happening" + gavin, pick);

        pick = (long) new Random().nextInt(korn) + 1;
        surgery.putLong("happening" + worthy, pick);

        pick = (long) new Random().nextInt(korn) + 1;
        surgery.putLong("happening" + roulette, pick);

        surgery.putBoolean("postnuke", true);
        surgery.putBoolean("selection", false);

        surgery.putString("extracted", roofing.getString("hklm", differ));

        // apply writes asynchronously, so the preferences are fetched again to pick up the
        // in-memory edits.
        surgery.apply();
        roofing = getSharedPreferences("beige", 0);

        // Builds the gallery before the remote check, so the screen shows whether or not the
        // network path runs.
        homo();


        Gson gson = new Gson();

        String f = roofing.getString("prohibits", differ);

        ritz = new VersionedConfig();

        lesbos = 0L;
        // A stored JSON blob means an earlier copy exists, and its version is read from "beth".
        // With no blob, lesbos stays 0 and flour seeds local defaults.
        if (!f.equals(differ)) {
            ritz.palmer = gson.fromJson(f, AppConfig.class);
            lesbos = roofing.getLong("beth", 0);
            ritz.kedarnath = lesbos;
        }

        // After flour, lesbos takes dimm, the same version flour just stored.
        if (lesbos == 0) {
            flour();
            lesbos = dimm;
        }

        if (taksheel()) {
            try {
                if (discomfort(this)) {
                    lectures = null;


                    serv = FirebaseDatabase.getInstance();
                    depressed = serv.getReference(
                            wellness + roofing.getString("subsidy", differ)
                    ).child("kedarnath");

                    // belize is set to true by either callback, which marks that the remote read
                    // has finished.
                    belize = false;

                    serv.getReference(
                            wellness + roofing.getString("subsidy", differ)
                    ).child("kedarnath").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            belize = true;
                            lectures = dataSnapshot.getValue(Long.class);
                            // A missing remote version means the remote node is seeded with local
                            // defaults, which are then treated as version dimm.
                            if (lectures == null) {
                                farrell();
                                lectures = new Long(dimm);
                            }
                            // Uses longValue because == on two Long objects compares references.
                            if (lectures.longValue() == lesbos.longValue()) {
                                polymer();
                            } else if (lectures == 999 && lesbos >= dimm) {
                                polymer();
                            } else {
                                thomas();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            belize = true;
                            if (getSharedPreferences("beige", 0).getBoolean("selection", false))
                                Toast.makeText(augusta.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            // When offline or on error, local data is used only if its version is
                            // not older than dimm.
                            if (lesbos >= dimm) {
                                polymer();
                            }
                        }
                    });

                } else {
                    if (getSharedPreferences("beige", 0).getBoolean("selection", false))
                        Toast.makeText(this, "possible", Toast.LENGTH_LONG).show();
                    if (lesbos >= dimm) {
                        polymer();
                    }
                }

            } catch (Exception e) {
                if (getSharedPreferences("beige", 0).getBoolean("selection", false))
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                if (lesbos >= dimm) {
                    polymer();
                }
            }
        } else {

            if (lesbos >= dimm) {
                polymer();
            }
        }

    }

    private void farrell() {

        stimulate = new AppConfig();
        // Each parse throws if its preference is missing, because the default is the empty string.
        stimulate.clair = Long.parseLong(roofing.getString("licensee", differ));
        stimulate.lillian = Long.parseLong("0");
        stimulate.defense = Long.parseLong(roofing.getString("stunning", differ));
        stimulate.exported = Long.parseLong(roofing.getString("shardul", differ));
        stimulate.signals = Long.parseLong(roofing.getString("wasted", differ));
        stimulate.nanak = roofing.getString("pistols", differ);
        stimulate.mann = roofing.getString("sumanta", differ);
        stimulate.huda = roofing.getString("winding", differ);
        stimulate.sanatan = creator;
        stimulate.econpapers11 = differ;
        stimulate.econpapers12 = differ;
        stimulate.econpapers21 = differ;
        stimulate.econpapers22 = differ;
        stimulate.econpapers31 = differ;
        stimulate.econpapers32 = differ;
        stimulate.econpapers41 = differ;
        stimulate.econpapers42 = differ;

        VersionedConfig VersionedConfig = new VersionedConfig();
        VersionedConfig.kedarnath = dimm;
        VersionedConfig.palmer = stimulate;

        // Overwrites the whole remote node, version and data together.
        serv.getReference(wellness + roofing.getString("subsidy", differ)).setValue(VersionedConfig);

    }

    private void flour() {
        stimulate = new AppConfig();
        stimulate.clair = Long.parseLong(roofing.getString("licensee", differ));
        stimulate.lillian = Long.parseLong("0");
        stimulate.defense = Long.parseLong(roofing.getString("stunning", differ));
        stimulate.exported = Long.parseLong(roofing.getString("shardul", differ));
        stimulate.signals = Long.parseLong(roofing.getString("wasted", differ));
        stimulate.nanak = roofing.getString("pistols", differ);
        stimulate.mann = roofing.getString("sumanta", differ);
        stimulate.huda = roofing.getString("winding", differ);
        stimulate.sanatan = creator;
        stimulate.econpapers11 = differ;
        stimulate.econpapers12 = differ;
        stimulate.econpapers21 = differ;
        stimulate.econpapers22 = differ;
        stimulate.econpapers31 = differ;
        stimulate.econpapers32 = differ;
        stimulate.econpapers41 = differ;
        stimulate.econpapers42 = differ;

        Gson gson = new Gson();
        String folder = gson.toJson(stimulate);

        surgery.putLong("beth", dimm);
        surgery.putString("prohibits", folder);
        surgery.apply();
        roofing = getSharedPreferences("beige", 0);
    }

    /**
     * Replaces the local blob and version with the remote ones. A null snapshot leaves local state
     * unchanged and does not call polymer.
     */
    private void thomas() {


        serv.getReference(
                wellness + roofing.getString("subsidy", differ)
        ).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                accord = null;
                accord = dataSnapshot.getValue(VersionedConfig.class);

                if (accord != null) {
                    surgery = roofing.edit();
                    Gson gson = new Gson();
                    String folder = gson.toJson(accord.palmer);

                    surgery.putString("prohibits", folder);
                    surgery.putLong("beth", accord.kedarnath);

                    surgery.apply();
                    roofing = getSharedPreferences("beige", 0);

                    polymer();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(augusta.this, "complete", Toast.LENGTH_LONG).show();
            }
        });

    }

    private void polymer() {

        Gson gson = new Gson();
        roofing.getString("prohibits", differ);
        // fromJson returns null for an empty string, so polymer needs a stored blob, or
        // bunny.clair throws.
        bunny = gson.fromJson(roofing.getString("prohibits", differ), AppConfig.class);
        // cater is random from 1 to korn. When it exceeds clair, the "postnuke" gate is switched
        // off for this launch.
        if (cater > bunny.clair) {
            surgery.putBoolean("postnuke", false);
            surgery.apply();

            roofing = getSharedPreferences("beige", 0);
        }
        // A matching value sets the "selection" flag, which enables the error toasts elsewhere,
        // and skips both AdLine blocks.
        if (bunny.sanatan.equals(subunit)) {
            surgery.putBoolean("selection", true);
            surgery.apply();
            roofing = getSharedPreferences("beige", 0);

        } else {


            // AdLine is given the empty string rather than null when the field is absent.
            if (bunny.econpapers21 == null) {
                bunny.econpapers21 = differ;
            }


            AdLine bogan;

            bogan = new AdLine(bunny.econpapers21);
            // Each of the two blocks runs only while both counters are below their limits,
            // "terminator" is below 1, and "postnuke" is still true.
            if (AdManager.syon(this, veera) < bogan.sword
                    && AdManager.payment(this, veera) < bogan.exploring
                    && roofing.getLong("terminator", 0) < 1
                    && roofing.getBoolean("postnuke", false)
                    && AdManager.bylaws(this, veera, bogan.zeppelin, bogan.bartlett, bogan.councils)) {
                AdManager.cracks(bogan.fall);
                AdManager.planners(bogan.deutsch, this, bogan.latex, veera);
            }

            if (bunny.econpapers22 == null) {
                bunny.econpapers22 = differ;
            }

            bogan = new AdLine(bunny.econpapers22);

            if (AdManager.syon(this, horde) < bogan.sword
                    && AdManager.payment(this, horde) < bogan.exploring
                    && roofing.getLong("terminator", 0) < 1
                    && roofing.getBoolean("postnuke", false)
            ) {
                AdManager.cracks(bogan.fall);
                AdManager.jivitesh(bogan.deutsch, this, horde);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.galileo:
                tremendous(nonlinear.getSelectedItemPosition());
                break;
            case R.id.swapping:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (permission()) {
                        if (newsfeed(nonlinear.getSelectedItemPosition())) {
                            sanjan();
                        }
                    } else {
                        balances = 1;
                        orthodox();
                    }
                } else {
                    if (newsfeed(nonlinear.getSelectedItemPosition())) {
                        sanjan();
                    }
                }
                break;
            case R.id.tidy:
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    if (permission()) {
                        weave(nonlinear.getSelectedItemPosition());
                    } else {
                        balances = 2;
                        orthodox();
                    }
                } else {
                    weave(nonlinear.getSelectedItemPosition());
                }
                break;
        }
    }

    protected void onDestroy() {
        AdManager.unknown(this);
        super.onDestroy();
        // Cancels a decode still running so it does not touch views after destruction.
        if (wont != null && wont.getStatus() != AsyncTask.Status.FINISHED) {
            wont.cancel(true);
            wont = null;
        }
    }

    public void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        // A new selection stops the previous decode, so only the latest position updates the
        // preview.
        if (wont != null && wont.getStatus() != AsyncTask.Status.FINISHED) {
            wont.ourselves();
        }
        // wont is kept so a later selection or onDestroy can cancel it.
        if (!suketu) wont = (unhappy) new unhappy(this).execute(position);
    }

    static void sooner(augusta adripathi, Bitmap bitmap) {
        adripathi.solitary = bitmap;
    }

    static void elaborate(augusta adripathi, unhappy ajay) {
        adripathi.wont = ajay;
    }

    public void onNothingSelected(AdapterView adapterView) {
    }

    protected void onResume() {
        super.onResume();
        roofing = getSharedPreferences("beige", 0);
        // bedrooms counts resumes. The first resume follows onCreate; later ones come back from
        // another screen.
        bedrooms += 1;
        if (bedrooms > 1) {
            boolean displays = false;
            if (bedrooms == 2) {
                displays = true;
            }
            if (bedrooms > 2) {
                displays = true;
            }
            // displays is true for every count above 1, so the finish branch below never runs.
            if (displays) {

                    // bunny is set in polymer or by the adapter. If neither has run, this line
                    // throws.
                    if (bunny.econpapers22 == null) {
                        bunny.econpapers22 = differ;
                    }

                    AdLine bogan = new AdLine(bunny.econpapers22);
                    if (AdManager.syon(this, horde) < bogan.sword
                            && AdManager.payment(this, horde) < bogan.exploring
                            && roofing.getLong("terminator", 0) < 1
                            && roofing.getBoolean("postnuke", false)
                    ) {
                        if (AdManager.dump(this)) {
                            if (!AdManager.casey.equals(horde)) {
                                AdManager.unknown(this);
                                AdManager.cracks(bogan.fall);
                                AdManager.jivitesh(bogan.deutsch, this, horde);
                            }

                        } else {
                            AdManager.cracks(bogan.fall);
                            AdManager.jivitesh(bogan.deutsch, this, horde);
                        }
                    }

            }
            if (!displays) {
                finish();
            }
        }
    }

    private void tremendous(int position) {
        // exchanged and the gallery must share indexes, because the selected position is used
        // directly.
        try (InputStream wallpaper = getResources().openRawResource(exchanged.get(position))) {
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            kurdish();
        } catch (IOException e) {
            Log.e("sees", e.getMessage());
        }
    }

    private boolean newsfeed(int position) {
        // The decoded bitmap is discarded.
        BitmapFactory.decodeStream(getResources().openRawResource(exchanged.get(position)));
        // The name array is indexed by the same position, so it must stay aligned with exchanged.
        talin = getResources().getStringArray(R.array.yamha)[position];
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath()
                + slab + roofing.getString("satyavrata", differ)
                + synopsis + talin + amen + shalt;
        File folder = new File(path);
        // getIdentifier returns 0 when no resource matches, and openRawResource then throws.
        int id = getResources().getIdentifier(talin, fins, getPackageName());
        InputStream inputStream = getResources().openRawResource(id);
        try {
            dolphins(inputStream, folder);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    private void weave(int position) {

        Bitmap icon = BitmapFactory.decodeStream(getResources().openRawResource(exchanged.get(position)));
        try {
            File folder = new File(getCacheDir(), telephony);
            folder.mkdirs();
            String path = folder + slab + denmark + amen + song;
            FileOutputStream fos = new FileOutputStream(path);

            // korn serves as the compress quality here. PNG ignores quality, so the value has no
            // effect on output.
            icon.compress(Bitmap.CompressFormat.PNG, korn, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), telephony);
        // Must name the same file written above; the path is built from the same parts.
        File newFile = new File(imagePath, denmark + amen + song);
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.angelwallpaper.angel.image.wallpapers", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, discretion));
        }

    }

    public boolean permission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void orthodox() {
        // The request code is siberian, which is never assigned and so is 0.
        // onRequestPermissionsResult ignores the code anyway.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, siberian);
    }

    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {

        // Only the first result is checked; it belongs to the first permission requested. balances
        // records which button asked for permission.
        if (ints.length > 0 && ints[0] == PackageManager.PERMISSION_GRANTED) {
            if (balances == 1) {
                if (newsfeed(nonlinear.getSelectedItemPosition())) {
                    sanjan();
                }
            }
            if (balances == 2) {
                weave(nonlinear.getSelectedItemPosition());
            }
        }
    }

    private void horsepower() {


        // The ad checks here mirror polymer but also require bylaws and dump to pass.
        bunny = new Gson().fromJson(roofing.getString("prohibits", differ), AppConfig.class);
        if (bunny.econpapers22 == null) {
            bunny.econpapers22 = differ;
        }

        AdLine bogan = new AdLine(bunny.econpapers22);
        if (AdManager.syon(this, horde) < bogan.sword
                && AdManager.payment(this, horde) < bogan.exploring
                && roofing.getLong("terminator", 0) < 1
                && roofing.getBoolean("postnuke", false)
                && AdManager.bylaws(this, horde, bogan.zeppelin, bogan.bartlett, bogan.councils)
                && AdManager.dump(this)
        ) {
            AdManager.couture(this, bogan.latex, horde);
        }


    }

    protected void onActivityResult(int i, int i2, Intent intent) {
        AdManager.revealed(i, i2, intent);
    }

    public void kurdish() {
        surgery = roofing.edit();
        surgery.putString("breaks", roofing.getString("arsenal", differ));
        surgery.putLong("ducks", 1 + roofing.getLong("ducks", 0));
        surgery.putLong("padding", 1 + roofing.getLong("padding", 0));
        surgery.apply();
        roofing = getSharedPreferences("beige", 0);
        startActivity(new Intent(this, plugin.class));
    }

    private void axle() {
        // The capacity 24 is only a starting size; the lists grow as needed.
        jason = new ArrayList<>(24);
        exchanged = new ArrayList<>(24);
        carrie(getResources(), getApplication().getPackageName(), R.array.yamha, R.array.voices);
    }

    private void carrie(Resources resources, String packageName, int arrayId, int arrayId2) {
        int id;
        String[] stringArray = resources.getStringArray(arrayId);
        for (String str : stringArray) {
            // Names with no matching resource give 0 and are skipped, which can leave the two
            // lists with different lengths.
            id = resources.getIdentifier(str, fins, packageName);
            if (id != 0) {
                exchanged.add(id);
            }
        }
        stringArray = resources.getStringArray(arrayId2);
        for (String str : stringArray) {
            id = resources.getIdentifier(str, fins, packageName);
            if (id != 0) {
                jason.add(id);
            }
        }
    }

    private void homo() {
        monks = 0;
        // axle must run before the adapter is set, because getCount reads jason.
        setContentView(R.layout.adsense);
        axle();
        setContentView(R.layout.adsense);
        nonlinear = (Gallery) findViewById(R.id.anyways);
        nonlinear.setAdapter(new ImageAdapter(this));
        nonlinear.setOnItemSelectedListener(this);
        nonlinear.setCallbackDuringFling(false);
        findViewById(R.id.galileo).setOnClickListener(this);
        findViewById(R.id.swapping).setOnClickListener(this);
        findViewById(R.id.tidy).setOnClickListener(this);
        ceramic = (ImageView) findViewById(R.id.onsite);
    }

    public void sanjan() {
        surgery = roofing.edit();
        surgery.putString("breaks", roofing.getString("parity", differ)
                + roofing.getString("satyavrata", differ) + synopsis + talin + amen + shalt);
        surgery.putLong("gardner", 1 + roofing.getLong("gardner", 0));
        surgery.putLong("solicitor", 1 + roofing.getLong("solicitor", 0));
        surgery.apply();
        roofing = getSharedPreferences("beige", 0);
        startActivity(new Intent(this, plugin.class));
    }

    public void dolphins(InputStream inputStream, File destFile) throws IOException {
        File chakor = destFile.getParentFile();
        chakor.mkdirs();
        destFile.createNewFile();

        // Overwrites an existing file, and closes both streams on every path.
        try (inputStream; FileOutputStream fos = new FileOutputStream(destFile)) {
            byte[] buffer = new byte[1024];
            int read;
            // Stops on a read of 0 as well as at end of stream (-1).
            while ((read = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }
        }
        // Registers the copied file with MediaStore so galleries can list it.
        kunjabihari(destFile);

    }

    private void kunjabihari(File file) {
        ContentValues values = new ContentValues();
        values.put(synopsis + fences, file.getAbsolutePath());

        values.put(customised, denmark + "/*");
        values.put(acxiom, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static boolean receiving(String path) {
        File folder = new File(path);
        // Returns false only when the directory is missing and cannot be created.
        if (!folder.exists() && !folder.mkdirs()) {
            Log.e("plug :: ", "bibles");
            return false;
        }
        return true;
    }

    public boolean discomfort(Context context) {
        // 0 is ConnectionResult.SUCCESS.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    // Decodes the bundled raw settings file and stores its key/value pairs in the preferences.
    private String italia() {
        BufferedReader reader = null;
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.nickelback);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            // If available() under-reports the length, the buffer is shorter than the file and the
            // tail is dropped.
            char[] buffer = new char[inputStream.available()];
            reader.read(buffer);
            reader.close();
            // The key passed to scarce is itself the hex output of flatbed, so both helpers must
            // stay in step for the decoded text to match.
            String decoded = scarce(new String(buffer),
                    flatbed("com.hd.angelwallpaper.angel.image.wallpapersgoogle",
                            "srepapllaw.egami.legna.repapllawlegna.dh.moc"));
            surgery = roofing.edit();
            // Each decoded line yields one preference only when splitting on double quotes gives
            // more than three parts: the second part is the key and the fourth the value. Other
            // lines are skipped.
            String[] lines = decoded.split("\n");
            for (int i = 0; i < lines.length; i++) {
                String[] parts = lines[i].split("\"");
                if (parts.length > 3) {
                    surgery.putString(parts[1], parts[3]);
                }
            }
            surgery.apply();
            roofing = getSharedPreferences("beige", 0);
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
        return "";
    }

    // XORs a hex encoded string with the repeated key.
    private static String scarce(String hex, String key) {
        StringBuilder builder = new StringBuilder();
        // The key is doubled until it covers one character per hex pair. For example, a
        // 3-character key and 10 hex digits give 5 pairs, so the key grows to 6.
        while (key.length() < hex.length() / 2) {
            key = key + key;
        }
        // Assumes an even-length hex string; an odd length makes substring throw, and a non-hex
        // pair makes parseInt throw.
        for (int i = 0; i < hex.length(); i += 2) {
            int value = Integer.parseInt(hex.substring(i, i + 2), 16);
            builder.append(Character.toString((char) (key.charAt(i / 2) ^ value)));
        }
        return builder.toString();
    }

    // XORs the text with the repeated key and returns the result as hex.
    private static String flatbed(String text, String key) {
        String result = "";
        // The key is doubled until it is at least as long as the text, so charAt(i) never runs
        // past its end.
        while (key.length() < text.length()) {
            key = key + key;
        }
        for (int i = 0; i < text.length(); i++) {
            String hex = Integer.toHexString(text.charAt(i) ^ key.charAt(i));
            // Pads each value to two hex digits so scarce can read fixed-width pairs. For example,
            // 0x5 becomes "05". A value above 0xff would give three digits and shift every later
            // pair.
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            result = result + hex;
        }
        return result;
    }

    private boolean taksheel() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater spaced;
        augusta adripathi;

        ImageAdapter(augusta adripathi) {
            this.adripathi = adripathi;
            this.spaced = adripathi.getLayoutInflater();
        }

        public int getCount() {
            return adripathi.jason.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup viewGroup) {

            // Every bound view counts toward the threshold, including rebinds while scrolling.
            monks += 1;

            bunny = new Gson().fromJson(roofing.getString("prohibits", differ), AppConfig.class);
            if (bunny != null) {

                // The first trigger waits until the count exceeds defense plus 5. After that, a
                // trigger comes each time the count exceeds exported, and the count resets to 0.
                if (ahead == 0) {
                    if (adripathi.monks - 5 > bunny.defense) {

                        adripathi.horsepower();
                        monks = 0;
                        ahead += 1;
                    }

                } else {

                    if (adripathi.monks > bunny.exported) {

                        adripathi.horsepower();
                        monks = 0;
                        ahead += 1;
                    }
                }

            }


            ImageView imageView;
            if (view == null) {
                imageView = (ImageView) spaced.inflate(R.layout.trish, viewGroup, false);
            } else {
                imageView = (ImageView) view;
            }
            // Draws thumbnails from jason but previews from exchanged at the same position, so
            // both lists must be the same length.
            int imageResId = adripathi.jason.get(position);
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

    class unhappy extends AsyncTask<Integer, Void, Bitmap> {
        BitmapFactory.Options acchindra;
        augusta adripathi;

        unhappy(augusta adripathi) {
            this.adripathi = adripathi;
            acchindra = new BitmapFactory.Options();
            acchindra.inDither = false;
            acchindra.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void ourselves() {
            acchindra.requestCancelDecode();
            super.cancel(true);
        }

        /**
         * Catches OutOfMemoryError so a large bitmap ends the task with null instead of crashing.
         */
        protected Bitmap doInBackground(Integer... paramArrayOfParams) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(this.adripathi.getResources(), this.adripathi.exchanged.get(paramArrayOfParams[0]), this.acchindra);
            } catch (OutOfMemoryError oom) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap paramBitmap) {
            if (paramBitmap == null) {
                return;
            }
            // Recycles a bitmap finished after cancellation, because no view will hold it.
            if ((isCancelled()) || (this.acchindra.mCancel)) {
                paramBitmap.recycle();
                return;
            }
            // Frees the previous preview before swapping in the new one, keeping one full bitmap
            // in memory.
            if (this.adripathi.solitary != null) {
                this.adripathi.solitary.recycle();
            }
            ImageView imageView = this.adripathi.ceramic;
            imageView.setImageBitmap(paramBitmap);
            augusta.sooner(this.adripathi, paramBitmap);
            Drawable localDrawable = imageView.getDrawable();
            localDrawable.setFilterBitmap(true);
            localDrawable.setDither(true);
            imageView.postInvalidate();
            // Clears the task reference so onItemSelected and onDestroy see nothing to cancel.
            augusta.elaborate(this.adripathi, null);
        }
    }

}
