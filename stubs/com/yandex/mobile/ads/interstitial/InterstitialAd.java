// Stand-in for the Yandex Mobile Ads SDK (old v5-style API): only what YandexPlatform calls; no network, blank ads.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** Callbacks are posted to the main thread and read the listener when they run. */
public class InterstitialAd {

    private String adUnitId;
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** Succeeds when the ad unit id is non-empty. */
    public void loadAd(AdRequest request) {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.onAdLoaded();
            });
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onAdFailedToLoad(new AdRequestError(1, "Yandex stand-in: empty ad unit id"));
                }
            });
        }
    }

    /** Reports shown, then dismissed, each as its own posted step. */
    public void show() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onAdShown();
        });
        main.post(() -> {
            if (listener != null) listener.onAdDismissed();
        });
    }
}
