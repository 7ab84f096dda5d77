// Stand-in for the Meta Audience Network SDK: only what MetaPlatform calls; no network, blank ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/** A plain empty view. */
public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;
    private boolean loadStarted;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Acts once per view, since the listener adds this view to a container: a non-empty
     * placement id posts onAdLoaded, an empty one posts onError. Later calls do nothing.
     */
    public void loadAd(AdViewLoadConfig config) {
        if (loadStarted) return;
        loadStarted = true;
        boolean hasId = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = config.listener;
            if (listener == null) return;
            if (hasId) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError(1, "Meta stand-in: empty placement id"));
            }
        });
    }

    public static class AdViewLoadConfigBuilder {

        private AdListener listener;

        private AdViewLoadConfigBuilder() {
        }

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return new AdViewLoadConfig(listener);
        }
    }

    public static class AdViewLoadConfig {

        private final AdListener listener;

        private AdViewLoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }
}
