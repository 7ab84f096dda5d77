/*
 * Wraps Unity Ads for Symphony with initialization and three display paths: interstitial, banner,
 * and a rectangle slot that reuses the banner. Each is active only when unity.app in
 * Symphony.config is non-empty. Every failure, including a missing id, is reported to the matching
 * Symphony fallback method with the same number, so the chain moves on to its next entry.
 * Interstitials end by starting the caller's intent, and banners are added to the container only
 * after they load.
 */
package com.belnenex.orchestra;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityPlatform {
    /**
     * The false argument turns test mode off.
     */
    public static void initialize(Context context) {
        if (!JsonTools.strFromObj("app", JsonTools.objFromObj("unity", Symphony.config)).isEmpty())
            UnityAds.initialize(context, JsonTools.strFromObj("app", JsonTools.objFromObj("unity", Symphony.config)), false);
    }

    public static void showUnityLargeAd(Context context, Intent intent, int number) {
        if (!JsonTools.strFromObj("app", JsonTools.objFromObj("unity", Symphony.config)).isEmpty()) {
            // A loading dialog covers the wait only when there is a screen to open afterwards; the
            // fallback and completion paths dismiss it.
            if (intent != null)
                Tools.initDialog(context);
            // Load, then show: the show call runs only from the loaded callback, and a load
            // failure goes to the fallback chain instead.
            UnityAds.load("Interstitial_Android", new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    // Needs an Activity; Tools.getActivity returns null for non-Activity contexts.
                    UnityAds.show(Tools.getActivity(context), "Interstitial_Android", new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                            Symphony.displayLargeAdFallback(Symphony.UNITY, context, intent, number);
                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                            if (intent != null) {
                                Tools.dismissDialog();
                                context.startActivity(intent);
                            }
                        }
                    });
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    Symphony.displayLargeAdFallback(Symphony.UNITY, context, intent, number);
                }
            });
        }
        else Symphony.displayLargeAdFallback(Symphony.UNITY, context, intent, number);
    }

    public static void showUnityBanner(LinearLayout adContainer, int number) {
        if (!JsonTools.strFromObj("app", JsonTools.objFromObj("unity", Symphony.config)).isEmpty()) {
            // Fixed 320x50 size; the view joins the container only on load, so the container stays
            // as Symphony left it if loading fails.
            BannerView banner = new BannerView(Tools.getActivity(adContainer.getContext()), "Banner_Android",
                    new UnityBannerSize(320, 50));
            banner.setListener(new BannerView.IListener() {
                @Override
                public void onBannerLoaded(BannerView bannerAdView) {
                    adContainer.addView(banner);
                }

                @Override
                public void onBannerClick(BannerView bannerAdView) {

                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    Symphony.displaySmallAdFallback(Symphony.UNITY, adContainer, number);
                }

                @Override
                public void onBannerLeftApplication(BannerView bannerView) {

                }
            });
            banner.load();
        }
        else Symphony.displaySmallAdFallback(Symphony.UNITY, adContainer, number);
    }

    public static void showUnityRectangle(LinearLayout adContainer, int number) {
        if (!JsonTools.strFromObj("app", JsonTools.objFromObj("unity", Symphony.config)).isEmpty()) {
            // Uses the same placement and 320x50 size as showUnityBanner; only the failure path
            // differs, going to the medium fallback chain.
            BannerView banner = new BannerView(Tools.getActivity(adContainer.getContext()), "Banner_Android",
                    new UnityBannerSize(320, 50));
            banner.setListener(new BannerView.IListener() {
                @Override
                public void onBannerLoaded(BannerView bannerAdView) {
                    adContainer.addView(banner);
                }

                @Override
                public void onBannerClick(BannerView bannerAdView) {

                }

                @Override
                public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
                    Symphony.displayMediumAdFallback(Symphony.UNITY, adContainer, number);
                }

                @Override
                public void onBannerLeftApplication(BannerView bannerView) {

                }
            });
            banner.load();
        }
        else Symphony.displayMediumAdFallback(Symphony.UNITY, adContainer, number);
    }
}
