// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class PAGInterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PAGInterstitialAdInteractionListener listener;

    PAGInterstitialAd() {
    }

    public static void loadAd(String adId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        PAGSdk.load(adId, context -> listener.onAdLoaded(new PAGInterstitialAd() {
        }), listener::onError);
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Posts onAdShowed, then onAdDismissed. */
    public void show(Activity activity) {
        // Activity ignored, nothing displayed; real Pangle shows a full-screen ad and reports
        // dismissal only when the user closes it.
        handler.post(() -> {
            PAGInterstitialAdInteractionListener l = listener;
            if (l != null) {
                l.onAdShowed();
            }
        });
        handler.post(() -> {
            PAGInterstitialAdInteractionListener l = listener;
            if (l != null) {
                l.onAdDismissed();
            }
        });
    }
}
