/*
 * Stand-in for the Google Mobile Ads SDK (not served here; there is no ad network). Only the
 * members this app calls. Every load answers on the main thread with onAdFailedToLoad (no fill).
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
