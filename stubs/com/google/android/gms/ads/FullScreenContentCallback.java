/*
 * Stand-in for the Google Mobile Ads SDK (not served here; there is no ad network). Only the
 * members this app calls. Every load answers on the main thread with onAdFailedToLoad (no fill).
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
