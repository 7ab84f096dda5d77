// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class PAGAppOpenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PAGAppOpenAdInteractionListener listener;

    PAGAppOpenAd() {
    }

    public static void loadAd(String adId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        PAGSdk.load(adId, context -> listener.onAdLoaded(new PAGAppOpenAd() {
        }), listener::onError);
    }

    public void setAdInteractionListener(PAGAppOpenAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Posts onAdShowed, then onAdDismissed. */
    public void show(Activity activity) {
        handler.post(() -> {
            PAGAppOpenAdInteractionListener l = listener;
            if (l != null) {
                l.onAdShowed();
            }
        });
        // Dismissal follows onAdShowed at once with nothing drawn; the real SDK reports it only
        // when the user closes the ad.
        handler.post(() -> {
            PAGAppOpenAdInteractionListener l = listener;
            if (l != null) {
                l.onAdDismissed();
            }
        });
    }
}
