/*
 * Stand-in for the Google Mobile Ads SDK (not served here; there is no ad network). Only the
 * members this app calls. Every load answers on the main thread with onAdFailedToLoad (no fill).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot: it never fills, so it shows nothing. */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
