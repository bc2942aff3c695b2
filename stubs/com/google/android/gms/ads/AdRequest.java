/*
 * Stand-in for the Google Mobile Ads SDK (not served here; there is no ad network). Only the
 * members this app calls. Every load answers on the main thread with onAdFailedToLoad (no fill).
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Answers a load the way the SDK does when no ad fills: later, on the main thread. */
    public static void load(AdRequest request, final AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill."));
            }
        });
    }
}
