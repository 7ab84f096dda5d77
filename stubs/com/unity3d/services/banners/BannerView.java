// Stand-in for the Unity Ads SDK: only what UnityPlatform calls; no network, blank ads.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.unity3d.ads.UnityAds;

/** A plain empty view. Success fires at most once per view, since the listener adds the view. */
public class BannerView extends FrameLayout {

    private IListener listener;
    private boolean loaded;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /** Succeeds once UnityAds.initialize ran with a non-empty game id; the listener is read when the callback runs. */
    public void load() {
        if (UnityAds.isInitialized()) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loaded) return;
                loaded = true;
                if (listener != null) listener.onBannerLoaded(this);
            });
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onBannerFailedToLoad(this,
                            new BannerErrorInfo("Unity Ads stand-in: initialize was not called with a game id"));
                }
            });
        }
    }

    public interface IListener {

        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
