// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class PAGBannerAd {
    private final View bannerView;
    private PAGBannerAdInteractionListener listener;

    PAGBannerAd(Context context) {
        bannerView = new View(context);
    }

    /** The banner view is a blank view on the context kept by PAGSdk.init. */
    public static void loadAd(String adId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        PAGSdk.load(adId, context -> listener.onAdLoaded(new PAGBannerAd(context) {
        }), listener::onError);
    }

    /** Kept only; a blank banner reports no interaction. */
    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return bannerView;
    }
}
