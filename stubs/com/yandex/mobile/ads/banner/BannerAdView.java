// Stand-in for the Yandex Mobile Ads SDK (old v5-style API): only what YandexPlatform calls; no network, blank ads.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/** A plain empty view. Success fires at most once per view, since the listener adds the view. */
public class BannerAdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;
    private BannerAdEventListener listener;
    private boolean loaded;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** Succeeds when the ad unit id is non-empty; the listener is read when the callback runs. */
    public void loadAd(AdRequest request) {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loaded) return;
                loaded = true;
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
}
