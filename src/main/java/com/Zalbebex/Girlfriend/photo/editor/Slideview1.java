/*
 * Shows an intro screen that, when created, asks for media and camera permissions if any are
 * missing and starts loading an interstitial ad. Tapping next opens a loading dialog and a 600 ms
 * timer. When the timer ends, a loaded ad is shown and Mainact opens after the ad is dismissed;
 * with no ad ready, Mainact opens at once. mInterstitialAd is shared state: the load callback sets
 * or clears it and the timer reads it. A new load starts after an ad shows or when none was ready.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Slideview1 extends AppCompatActivity {
    /**
     * Request code sent with both permission requests.
     */
    private final int STORAGE_PERMISSION_REQUEST = 1003;
    private InterstitialAd mInterstitialAd;
    private CountDownTimer countDownTimer;
    /**
     * Wait in milliseconds before the ad decision; the timer ticks every 50 ms, but onTick does
     * nothing.
     */
    private long timerMilliseconds1 = 600;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slideview1);
        // The request is sent without waiting for an answer; onCreate goes on to load the ad
        // either way.
        if (!checkStoragePermission()) {
            requestStoragePermission();
        }
        initInterstitialAd();
        TextView next = findViewById(R.id.next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A dialog with no title bar, a transparent background and the adsloading layout
                // covers the wait, and touches outside it do not close it.
                final Dialog addialog = new Dialog(Slideview1.this);
                addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addialog.setContentView(R.layout.adsloading);
                addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                addialog.setCanceledOnTouchOutside(false);
                // Cancelling the previous timer means a repeated tap restarts the 600 ms wait
                // instead of running a second onFinish.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {
                    @Override
                    public void onTick(long milliSecondsRemaining) {

                    }

                    @Override
                    public void onFinish() {

                        // Read when the timer ends, so an ad that finished loading during the wait
                        // is used.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(Slideview1.this);
                            // Navigation lives in the dismissal callback, so Mainact opens only
                            // after the user closes the ad.
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {

                                    // Opens Mainact, finishes this screen and then closes the
                                    // loading dialog.
                                    Intent intent = new Intent(Slideview1.this, Mainact.class);
                                    startActivity(intent);
                                    finish();
                                    addialog.cancel();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // An interstitial can be shown only once, so a new one starts
                                    // loading as soon as this one appears.
                                    initInterstitialAd();
                                }
                            });

                        } else {
                            Intent intent = new Intent(Slideview1.this, Mainact.class);
                            startActivity(intent);
                            finish();
                            addialog.cancel();
                            // No ad was ready, so navigation is immediate and another load is
                            // tried for later.
                            initInterstitialAd();
                        }
                    }
                };
                countDownTimer.start();
                addialog.show();

            }
        });
    }
    /**
     * Loads asynchronously with the interstitial_id string resource; the result lands only in
     * mInterstitialAd, so a load still pending when the timer ends counts as no ad.
     */
    private void initInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure sends the timer straight to Mainact.
                        mInterstitialAd = null;
                    }
                });
    }
    /**
     * True only when every permission in the set is granted. API 33 (TIRAMISU) and later check the
     * separate image, video and audio permissions, earlier versions the read/write storage pair,
     * and both check the camera.
     */
    private boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Requests the same set that checkStoragePermission checks for this API level, so the two
     * methods must change together.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.CAMERA},
                    STORAGE_PERMISSION_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    STORAGE_PERMISSION_REQUEST);
        }
    }

}
