// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import java.util.List;

public abstract class PAGNativeAd {
    private final PAGNativeAdData data;
    private ViewGroup container;
    private List<View> clickViews;
    private List<View> creativeViews;
    private View dislikeView;
    private PAGNativeAdInteractionListener listener;

    PAGNativeAd(Context context) {
        View mediaView = new View(context);
        data = new PAGNativeAdData() {
            @Override
            public String getTitle() {
                return "";
            }

            @Override
            public String getDescription() {
                return "";
            }

            @Override
            public String getButtonText() {
                return "";
            }

            @Override
            public PAGImageItem getIcon() {
                return null;
            }

            @Override
            public View getMediaView() {
                return mediaView;
            }
        };
    }

    /** The data is blank; its media view is a blank view on the context kept by PAGSdk.init. */
    public static void loadAd(String adId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        PAGSdk.load(adId, context -> listener.onAdLoaded(new PAGNativeAd(context) {
        }), listener::onError);
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    /** Keeps its arguments; a blank ad reports no interaction. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            View dislikeView, PAGNativeAdInteractionListener listener) {
        this.container = container;
        this.clickViews = clickViews;
        this.creativeViews = creativeViews;
        this.dislikeView = dislikeView;
        this.listener = listener;
    }
}
