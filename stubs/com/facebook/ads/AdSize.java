// Stand-in for the Meta Audience Network SDK: only what MetaPlatform calls; no network, blank ads.
package com.facebook.ads;

/** A banner height in dp; the width follows the container. */
public class AdSize {

    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
