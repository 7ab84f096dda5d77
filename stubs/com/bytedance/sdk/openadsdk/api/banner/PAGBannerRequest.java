// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.banner;

public class PAGBannerRequest {
    /** The size is ignored: the banner is a blank view. */
    public PAGBannerRequest(PAGBannerSize size) {
    }
}
