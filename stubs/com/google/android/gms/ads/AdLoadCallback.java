/*
 * Stand-in for the Google Mobile Ads SDK (not served here; there is no ad network). Only the
 * members this app calls. Every load answers on the main thread with onAdFailedToLoad (no fill).
 */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
