// Stand-in for the IronSource SDK: only what IronSrcPlatform calls; no network, blank ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Static API. Loads succeed once init ran with a non-empty app key. Every callback is posted to
 * the main thread and reads the listener when it runs.
 */
public class IronSource {

    private static final int NOT_INITIALISED = 1;
    private static final String NOT_INITIALISED_MESSAGE = "IronSource stand-in: init was not called with an app key";

    private static boolean initialised;
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey) {
        if (appKey != null && !appKey.isEmpty()) initialised = true;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** Accepts null. A destroyed layout reports nothing more, even for a load already posted. */
    public static void destroyBanner(IronSourceBannerLayout layout) {
        if (layout != null) layout.destroyed = true;
    }

    /** Success fires at most once per layout, since the listener adds the layout to a container. */
    public static void loadBanner(IronSourceBannerLayout layout) {
        if (initialised) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (layout.destroyed || layout.loaded) return;
                layout.loaded = true;
                if (layout.bannerListener != null) layout.bannerListener.onBannerAdLoaded();
            });
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (layout.destroyed) return;
                if (layout.bannerListener != null) {
                    layout.bannerListener.onBannerAdLoadFailed(
                            new IronSourceError(NOT_INITIALISED, NOT_INITIALISED_MESSAGE));
                }
            });
        }
    }

    /** One process-wide listener; each call replaces the previous one. */
    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (initialised) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (interstitialListener != null) interstitialListener.onInterstitialAdReady();
            });
        } else {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdLoadFailed(
                            new IronSourceError(NOT_INITIALISED, NOT_INITIALISED_MESSAGE));
                }
            });
        }
    }

    /** Reports opened, show succeeded, then closed, each as its own posted step. */
    public static void showInterstitial() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdOpened();
        });
        main.post(() -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdShowSucceeded();
        });
        main.post(() -> {
            if (interstitialListener != null) interstitialListener.onInterstitialAdClosed();
        });
    }
}
