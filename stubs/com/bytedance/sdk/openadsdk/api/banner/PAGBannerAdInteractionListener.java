// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.banner;

public interface PAGBannerAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
