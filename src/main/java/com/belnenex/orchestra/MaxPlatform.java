/*
 * Loads AppLovin MAX ads into three slot sizes and hands control to a Symphony fallback whenever a
 * unit id is missing or an ad fails. Large slots use a full-screen interstitial. When an Intent is
 * passed, a dialog covers the wait and the Intent starts after the ad is hidden. Small and medium
 * slots try a native unit first and then a banner or rectangle view in the same container, so one
 * call can pass through up to three stages before the fallback. Each method reads its unit id from
 * Symphony.config at call time, so the config must be filled before any show call.
 */
package com.belnenex.orchestra;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Static helpers that show AppLovin MAX ads. Each format reads its ad unit id from the "max"
 * object in Symphony.config. When that id is empty, or a load or display fails, control passes to a
 * Symphony fallback with Symphony.MAX as the first argument.
 */
public class MaxPlatform {
    /*
    Initiates AppLovin Max: sets the mediation provider first and then initializes the AppLovin SDK.
     */

    public static void initialize(Context context) {
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        // The completion callback is empty, so nothing here waits for initialization to finish or
        // reports its result.
        AppLovinSdk.initializeSdk(context, configuration -> {
        });
    }

    /**
     * Loads an interstitial and shows it as soon as it loads. A non-null intent turns the ad into
     * a gate before navigation. A null intent shows the ad with no follow-up. The number argument
     * is not used here and is only passed on to the fallback.
     */
    public static void showMaxInterstitial(Context context, Intent intent, int number) {
        if (!JsonTools.strFromObj("interstitial", JsonTools.objFromObj("max", Symphony.config)).isEmpty()) {
            // Inside this method the dialog is dismissed only in onAdHidden. The failure paths
            // hand the same intent to the fallback instead.
            if (intent != null) Tools.initDialog(context);
            // Tools.getActivity turns the passed Context into the Activity that the interstitial
            // is built with.
            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(JsonTools.strFromObj("interstitial", JsonTools.objFromObj("max", Symphony.config)), Tools.getActivity(context));
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // The ad is shown right away rather than cached, so it appears as soon as the
                    // load completes.
                    interstitialAd.showAd();
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Only intent-driven calls navigate. The dialog is dismissed before
                    // startActivity so it does not remain over the next screen.
                    if (intent != null) {
                        Tools.dismissDialog();
                        context.startActivity(intent);
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // Load failure and display failure both reach the same fallback with the
                    // original intent and number, so the fallback takes over the pending
                    // navigation.
                    Symphony.displayLargeAdFallback(Symphony.MAX, context, intent, number);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Symphony.displayLargeAdFallback(Symphony.MAX, context, intent, number);
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }
            });
            // Loading is asynchronous, so this method returns before any listener callback runs.
            interstitialAd.loadAd();
        } else Symphony.displayLargeAdFallback(Symphony.MAX, context, intent, number);
    }

    // Shows an interstitial ad inside the given frame layout, retrying the load on failure
    public static void showMaxLockScreen(Context context, FrameLayout adContainerView, Lifecycle lifecycle) {
        // With no interstitial id this method does nothing at all. Unlike the other formats, it
        // has no fallback and leaves the container untouched.
        if (!JsonTools.strFromObj("interstitial", JsonTools.objFromObj("max", Symphony.config)).isEmpty()) {
            MaxInterstitialAd lockScreenAd = new MaxInterstitialAd(JsonTools.strFromObj("interstitial", JsonTools.objFromObj("max", Symphony.config)), Tools.getActivity(context));
            // Set before loadAd so that it applies to this request. showAd below then draws the ad
            // into adContainerView, bound to the given lifecycle.
            lockScreenAd.setExtraParameter("container_view_ads", "true");
            lockScreenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    lockScreenAd.showAd(adContainerView, lifecycle);
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    // A failed load requests again at once from inside the callback. The cycle
                    // ends only when a load succeeds.
                    lockScreenAd.loadAd();
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {

                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdHidden(MaxAd ad) {

                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                }
            });
            lockScreenAd.loadAd();
        }
    }

    /**
     * Entry point for a standard MAX banner. It is also reached from showMaxSmallAd and as the
     * native banner's failure path. A missing banner id or any failure hands the container to the
     * small fallback with the same number.
     */
    public static void showMaxBanner(LinearLayout adContainer, int number) {
        if (!JsonTools.strFromObj("banner", JsonTools.objFromObj("max", Symphony.config)).isEmpty()) {
            MaxAdView adView = new MaxAdView(JsonTools.strFromObj("banner", JsonTools.objFromObj("max", Symphony.config)), adContainer.getContext());
            adView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdExpanded(MaxAd maxAd) {

                }

                @Override
                public void onAdCollapsed(MaxAd maxAd) {

                }

                // The view is added only after a load succeeds, so a failed request leaves the
                // container untouched. Existing children are not removed first, and an auto-refresh
                // that loads again finds the view already in place.
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    // Banner ad is ready to be shown.
                    if (adView.getParent() == null) adContainer.addView(adView);
                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Symphony.displaySmallAdFallback(Symphony.MAX, adContainer, number);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // A display failure takes the same route as a load failure.
                    Symphony.displaySmallAdFallback(Symphony.MAX, adContainer, number);
                }
            });
            // The 90 dp height is converted to pixels, as the rectangle's size is.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(adContainer.getContext(), 90));
            // These are FrameLayout params on a view that goes into a LinearLayout. LinearLayout
            // converts margin-capable params when the view is added, keeping the width and height.
            adView.setLayoutParams(layoutParams);
            adView.setBackgroundColor(16777215);
            // The view is not yet in the container, so nothing is shown until onAdLoaded adds it.
            adView.loadAd();
        } else Symphony.displaySmallAdFallback(Symphony.MAX, adContainer, number);
    }

    /**
     * Picks the small format from config: native banner if its id is set, else plain banner, else
     * the fallback. For example, with nativebanner set and banner empty, a failed native load
     * calls showMaxBanner, which finds the empty banner id and falls back.
     */
    public static void showMaxSmallAd(LinearLayout adContainer, int number) {
        if (!JsonTools.strFromObj("nativebanner", JsonTools.objFromObj("max", Symphony.config)).isEmpty())
            showMaxNativeBanner(adContainer, number);
        else if (!JsonTools.strFromObj("banner", JsonTools.objFromObj("max", Symphony.config)).isEmpty())
            showMaxBanner(adContainer, number);
        else Symphony.displaySmallAdFallback(Symphony.MAX, adContainer, number);
    }

    /**
     * Only showMaxSmallAd calls this, after checking that the nativebanner id is non-empty, so the
     * id is not checked again here.
     */
    private static void showMaxNativeBanner(LinearLayout adContainer, int number) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(JsonTools.strFromObj("nativebanner", JsonTools.objFromObj("max", Symphony.config)), adContainer.getContext());
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                // The container is cleared first, so the native view replaces whatever was shown
                // before.
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // Failure tries the plain MAX banner next, which does its own id check and falls
                // back from there.
                showMaxBanner(adContainer, number);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }
        });
        loader.loadAd();
    }

    /**
     * Same order as the small slot: native, then MREC rectangle, then the medium fallback. A
     * failed native load goes to showMaxRectangle, whose own failure reaches the medium fallback.
     */
    public static void showMaxMediumAd(LinearLayout adContainer, int number) {
        if (!JsonTools.strFromObj("native", JsonTools.objFromObj("max", Symphony.config)).isEmpty())
            showMaxNative(adContainer, number);
        else if (!JsonTools.strFromObj("mrec", JsonTools.objFromObj("max", Symphony.config)).isEmpty())
            showMaxRectangle(adContainer, number);
        else Symphony.displayMediumAdFallback(Symphony.MAX, adContainer, number);
    }

    /**
     * Reached from showMaxMediumAd only after the native id has been checked as non-empty.
     */
    private static void showMaxNative(LinearLayout adContainer, int number) {
        MaxNativeAdLoader loader = new MaxNativeAdLoader(JsonTools.strFromObj("native", JsonTools.objFromObj("max", Symphony.config)), adContainer.getContext());
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                adContainer.removeAllViews();
                adContainer.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                // Native failure drops to the MREC view rather than straight to Symphony.
                showMaxRectangle(adContainer, number);
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }
        });
        loader.loadAd();
    }

    private static void showMaxRectangle(LinearLayout adContainer, int number) {
        // The MREC format is paired with the fixed 300 by 250 dp size set below.
        MaxAdView adView = new MaxAdView(JsonTools.strFromObj("mrec", JsonTools.objFromObj("max", Symphony.config)), MaxAdFormat.MREC, adContainer.getContext());
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd maxAd) {

            }

            @Override
            public void onAdCollapsed(MaxAd maxAd) {

            }

            @Override
            public void onAdLoaded(MaxAd maxAd) {
                // Banner ad is ready to be shown; an auto-refresh finds it in place already.
                if (adView.getParent() == null) adContainer.addView(adView);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Symphony.displayMediumAdFallback(Symphony.MAX, adContainer, number);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Symphony.displayMediumAdFallback(Symphony.MAX, adContainer, number);
            }
        });
        // Both sides are converted from dp to pixels. For example, at a density of 2.0 the view is
        // 600 by 500 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(AppLovinSdkUtils.dpToPx(adContainer.getContext(), 300), AppLovinSdkUtils.dpToPx(adContainer.getContext(), 250));
        adView.setLayoutParams(layoutParams);
        adView.setBackgroundColor(16777215);
        // As with the banner, the view joins the container only once onAdLoaded runs.
        adView.loadAd();
    }

}
