// Stand-in for the IronSource SDK: only what IronSrcPlatform calls; no network, blank ads.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize LARGE = new ISBannerSize();
    public static final ISBannerSize RECTANGLE = new ISBannerSize();

    private ISBannerSize() {
    }
}
