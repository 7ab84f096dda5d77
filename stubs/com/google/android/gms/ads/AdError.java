// Stand-in for the Google Mobile Ads SDK: only what AdMobPlatform and Tools call; no network, blank ads.
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
