// Stand-in for the AppLovin MAX SDK: only what MaxPlatform calls; no network, blank ads.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private static final MaxAd AD = new MaxAd() {
    };
    private static final MaxError ERROR = new MaxError() {
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Ignored. */
    public void setExtraParameter(String key, String value) {
    }

    /** Posts onAdLoaded for a non-empty ad unit id, else onAdLoadFailed. */
    public void loadAd() {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        handler.post(() -> {
            MaxAdListener l = listener;
            if (l == null) {
                return;
            }
            if (ok) {
                l.onAdLoaded(AD);
            } else {
                l.onAdLoadFailed(adUnitId, ERROR);
            }
        });
    }

    /** Posts onAdDisplayed, then onAdHidden. */
    public void showAd() {
        postShowAndHide();
    }

    /** Same as showAd(); nothing is put into the container. */
    public void showAd(ViewGroup containerView, Lifecycle lifecycle) {
        postShowAndHide();
    }

    private void postShowAndHide() {
        handler.post(() -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdDisplayed(AD);
            }
        });
        handler.post(() -> {
            MaxAdListener l = listener;
            if (l != null) {
                l.onAdHidden(AD);
            }
        });
    }
}
