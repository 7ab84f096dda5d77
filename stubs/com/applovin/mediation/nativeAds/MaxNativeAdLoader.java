// Stand-in for the AppLovin MAX SDK: only what MaxPlatform calls; no network, blank ads.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private static final MaxAd AD = new MaxAd() {
    };
    private static final MaxError ERROR = new MaxError() {
    };

    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Posts onNativeAdLoaded with a new blank view for a non-empty ad unit id, else onNativeAdLoadFailed. */
    public void loadAd() {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxNativeAdListener l = listener;
            if (l == null) {
                return;
            }
            if (ok) {
                l.onNativeAdLoaded(new MaxNativeAdView(context), AD);
            } else {
                l.onNativeAdLoadFailed(adUnitId, ERROR);
            }
        });
    }
}
