// Stand-in for the Yandex Mobile Ads SDK (old v5-style API): only what YandexPlatform calls; no network, blank ads.
package com.yandex.mobile.ads.banner;

import android.view.ViewGroup;

public class AdSize {

    /** Its width is MATCH_PARENT (-1): the stand-in has no screen to measure. */
    public static final AdSize FULL_SCREEN = new AdSize(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize flexibleSize(int width, int height) {
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }
}
