// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.nativeAd;

/** Never handed out: PAGNativeAdData.getIcon() is null. */
public class PAGImageItem {
    public String getImageUrl() {
        return null;
    }
}
