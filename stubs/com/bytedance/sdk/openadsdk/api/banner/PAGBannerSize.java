// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerSize {
    public static final PAGBannerSize BANNER_W_300_H_250 = new PAGBannerSize();
    public static final PAGBannerSize BANNER_W_320_H_50 = new PAGBannerSize();

    private PAGBannerSize() {
    }
}
