// Stand-in for the Meta Audience Network SDK: only what MetaPlatform calls; no network, blank ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The load shared by NativeAd and NativeBannerAd. The loaded ad has no assets. */
public abstract class NativeAdBase implements Ad {

    private final String placementId;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    /** A non-empty placement id posts onAdLoaded; an empty one posts onError. */
    public void loadAd(NativeLoadAdConfig config) {
        boolean hasId = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdListener listener = config.listener;
            if (listener == null) return;
            if (hasId) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(1, "Meta stand-in: empty placement id"));
            }
        });
    }

    public static class NativeAdLoadConfigBuilder {

        private NativeAdListener listener;

        private NativeAdLoadConfigBuilder() {
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {

        private final NativeAdListener listener;

        private NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
