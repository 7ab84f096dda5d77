// Stand-in for the Google Mobile Ads SDK: only what AdMobPlatform and Tools call; no network, blank ads.
package com.google.android.gms.ads;

import android.content.Context;

/** A width and height in dp. */
public class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The given width with a fixed banner height of 50. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
