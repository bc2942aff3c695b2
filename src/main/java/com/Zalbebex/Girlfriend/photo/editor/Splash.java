/*
 * Shows a splash screen with two asset fonts and a progress bar, starts the Mobile Ads SDK and
 * hands off to Slideview1 after 3 seconds. A background thread advances the shared progressCount
 * and posts each value to the main-thread handler, which also carries the delayed hand-off. If the
 * application is a MyApplication, navigation waits for its ad step to report completion; otherwise
 * it happens directly. Back presses are ignored, so the screen is left only through that hand-off.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class Splash extends AppCompatActivity {
    private ProgressBar progressBar;
    private int progressStatus = 0;
    /**
     * Created while the activity is constructed on the main thread, so its posts run on the main
     * looper.
     */
    private Handler handler = new Handler();
    private TextView atext;
    private TextView mtext;
    private TextView loadtext;
    private TextView textView;
    private Bitmap[] thumbnails;
    private int count;
    private InterstitialAd mInterstitialAd;
    /**
     * Written by the worker thread and read by the posted runnables; each runnable shows the value
     * current when it runs, which can be newer than the one it was posted for.
     */
    private int progressCount = 0;
    long nid =0;
    String url ="";
    private int actSlide;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this);

        Application application = this.getApplication();

        mtext = findViewById(R.id.mtext);
        atext = findViewById(R.id.atext);
        loadtext = findViewById(R.id.loadtext);
        // createFromAsset throws when the font file is not in assets, so both font paths must stay
        // in step with the assets folder.
        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/GiddyupStd.otf");
        mtext.setTypeface(customFont);
        customFont = Typeface.createFromAsset(getAssets(), "fonts/font.ttf");
        atext.setTypeface(customFont);

        progressBar = findViewById(R.id.pBar);
        SharedPreferences sharedpreferences = getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        actSlide =sharedpreferences.getInt("actslide",0);
        progressCount = progressBar.getProgress();

        // Adds 2 every 100 ms starting from the bar's initial progress. From 0 it reaches 100
        // after about 5 s, or about 60 by the 3 s hand-off. UI updates are posted to the
        // main-thread handler because views may only be touched there. It stops once the
        // activity is destroyed.
        new Thread(new Runnable() {
            public void run() {
                // The test is below 100, so an odd starting value such as 1 climbs to 101 and the
                // loop still stops.
                while (progressCount < 100 && !isDestroyed()) {
                    progressCount += 2;
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar.setProgress(progressCount);

                            loadtext.setText(String.valueOf(progressCount) + "%");

                        }
                    });
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();


        // After 3000 ms, navigation runs inside the completion listener, so Slideview1 starts only
        // once the ad step reports completion. onDestroy removes it, so a recreated splash does
        // not open the next screen twice.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Under any other Application class the ad step is skipped and Slideview1 opens
                // directly.
                if (application instanceof MyApplication) {
                    ((MyApplication)application).showAdIfAvailable(
                            Splash.this,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    // Handle the navigation here.
                                    Intent intent = new Intent(Splash.this, Slideview1.class);
                                    startActivity(intent);

                                    finish();
                                }
                            });
                }else {
                    Intent intent = new Intent(Splash.this, Slideview1.class);
                    startActivity(intent);

                    finish();
                }
            }
        }, 3000);



    }
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }
}
