/*
 * A full-screen activity that shows the "extracted" text in white at the centre. When a positive
 * "packets" duration arrives, it finishes after that many milliseconds with RESULT_OK and an extra
 * named by the "trusted" preference. On creation it writes the "fiscal" value into "vilas", which
 * plugin.onResume accepts as a reason to stay open.
 */
package com.hd.angelwallpaper.angel.image.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class reged extends Activity{
    long durationMillis;
    Bundle extras;
    String message;
    SharedPreferences prefs;
    String trustedKey;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // With no extras the duration is 0, so no timer starts and the screen stays until the user
        // leaves it.
        if (extras == null) {
            durationMillis = 0;
            message = "";
        } else {
            durationMillis = extras.getLong("packets");
            message = extras.getString("extracted");
        }
        prefs = getSharedPreferences("beige", MODE_PRIVATE);
        trustedKey = prefs.getString("trusted", "");
        prefs.edit().putString("vilas", prefs.getString("fiscal", "")).apply();
        // Window features must be requested before setContentView, which comes later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);
        TextView messageView = new TextView(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        messageView.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(messageView, layoutParams);
        setContentView(layout);
        if (durationMillis > 0) {
            // The interval equals the total, so onFinish fires once after durationMillis. For
            // example, 3000 closes the screen after about three seconds.
            new CountDownTimer(durationMillis, durationMillis) {
                @Override
                public void onFinish() {
                    Intent result = new Intent();
                    // The extra's key comes from preferences and its value is always empty.
                    result.putExtra(trustedKey, "");
                    setResult(RESULT_OK, result);
                    finish();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
