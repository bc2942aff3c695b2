/*
 * Keeps at most one loaded app-open ad and hands it to showAdIfAvailable. Loading starts in
 * onCreate. Each show call then either completes at once when no ad is ready, or shows the ad and
 * calls the listener when it is dismissed or fails to show. Both paths start the next load.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds one app-open ad for Splash to offer, loading the next one after each use.
 */
public class MyApplication extends Application {
    public static int VIDEO_WIDTH;
    public static int VIDEO_HEIGHT;
    /**
     * Null while nothing is loaded, after a failed load, and once an ad has been handed to show.
     */
    private AppOpenAd appOpenAd;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadAd();
    }

    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(this, getResources().getString(R.string.app_openad), adRequest,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load clears the field, so the next show call completes at once
                        // instead of waiting.
                        appOpenAd = null;
                    }
                });
    }

    public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener listener) {
        // With no ad ready the caller continues at once, and a load starts so that a later call
        // may have one.
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        // Set before show so that dismissal or a failure to show both let the caller continue and
        // trigger a fresh load.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onShowAdComplete();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                listener.onShowAdComplete();
                loadAd();
            }
        });
        appOpenAd.show(activity);
        // Cleared right after show so a later call cannot show the same ad again.
        appOpenAd = null;
    }
}
