// Stand-in for the Yandex Mobile Ads SDK (old v5-style API): only what YandexPlatform calls; no network, blank ads.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestError;

/** Callbacks are posted to the main thread and read the listener when they run. */
public class NativeAdLoader {

    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    /** Hands over a new blank NativeAd when the configuration's ad unit id is non-empty. */
    public void loadAd(NativeAdRequestConfiguration configuration) {
        String adUnitId = configuration.adUnitId;
        if (adUnitId != null && !adUnitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onAdLoaded(new NativeAd() { });
            });
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdRequestError(1, "Yandex stand-in: empty ad unit id"));
                }
            });
        }
    }
}
