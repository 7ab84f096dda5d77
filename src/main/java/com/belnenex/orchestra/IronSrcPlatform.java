/*
 * Shows IronSource interstitials and banners through the static IronSource SDK, using the "app"
 * value under "ironsrc" in the Symphony config as the app key. initialize creates the two banner
 * layouts; each banner method then destroys its layout and builds a new one for its container. The
 * interstitial path registers a listener, starts a load, shows the ad once it is ready and starts
 * the intent after it closes. Each banner path adds its layout to the container once it loads. Any
 * load or show failure hands the same arguments to Symphony's fallback.
 */
package com.belnenex.orchestra;

import static com.belnenex.orchestra.Symphony.displayLargeAdFallback;
import static com.belnenex.orchestra.Symphony.displayMediumAdFallback;
import static com.belnenex.orchestra.Symphony.displaySmallAdFallback;
import static com.belnenex.orchestra.Symphony.config;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * IronSource counterparts for the large, medium and small slots. Each path checks only that "app"
 * under "ironsrc" is set. Every fallback call passes the same first argument, Symphony.IRONSRC.
 */
public class IronSrcPlatform {

    // Ad variables
    private static IronSourceBannerLayout large, rectangle;

    /**
     * With an empty app key nothing is initialised and both layouts stay null.
     */
    public static void initialize(Context context){
        if (!JsonTools.strFromObj("app", JsonTools.objFromObj("ironsrc", config)).isEmpty()) {
            IronSource.init(Tools.getActivity(context), JsonTools.strFromObj("app", JsonTools.objFromObj("ironsrc", config)));
            // Despite its name, the LARGE layout serves the small slot in showIronSrcBanner; the
            // RECTANGLE layout serves the medium slot.
            large = IronSource.createBanner(Tools.getActivity(context), ISBannerSize.LARGE);
            rectangle = IronSource.createBanner(Tools.getActivity(context), ISBannerSize.RECTANGLE);
        }
    }

    public static void showIronSrcLargeAd(Context context, Intent intent, int number){
        if (JsonTools.strFromObj("app", JsonTools.objFromObj("ironsrc", config)).isEmpty()) {
            displayLargeAdFallback(Symphony.IRONSRC, context, intent, number);
            return;
        }

        if (intent != null) Tools.initDialog(context);
        // IronSource keeps one interstitial listener at a time, so each call replaces the listener
        // set by the previous one.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // The dialog is closed as soon as the ad is shown, whereas navigation waits for
                // the close callback below.
                IronSource.showInterstitial();
                Tools.dismissDialog();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                displayLargeAdFallback(Symphony.IRONSRC, context, intent, number);
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
                // With a null intent no dialog was opened and there is nothing to start.
                if (intent == null) return;
                Tools.dismissDialog();
                context.startActivity(intent);
            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                displayLargeAdFallback(Symphony.IRONSRC, context, intent, number);
            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });
        IronSource.loadInterstitial();
    }

    public static void showIronSrcRectangle(LinearLayout adContainer, int number){
        if (JsonTools.strFromObj("app", JsonTools.objFromObj("ironsrc", config)).isEmpty()) {
            displayMediumAdFallback(Symphony.IRONSRC, adContainer, number);
            return;
        }

        // The old layout is destroyed and a fresh one created on every call, so this listener and
        // load belong to the current container only.
        IronSource.destroyBanner(rectangle);
        rectangle = IronSource.createBanner(Tools.getActivity(adContainer.getContext()), ISBannerSize.RECTANGLE);
        rectangle.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // The layout is added only after a successful load, so a failed load adds nothing
                // before the fallback.
                adContainer.addView(rectangle);
                rectangle.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                displayMediumAdFallback(Symphony.IRONSRC, adContainer, number);
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        IronSource.loadBanner(rectangle);
    }

    public static void showIronSrcBanner(LinearLayout adContainer, int number){
        if (JsonTools.strFromObj("app", JsonTools.objFromObj("ironsrc", config)).isEmpty()) {
            displaySmallAdFallback(Symphony.IRONSRC, adContainer, number);
            return;
        }

        // Same replace-then-load sequence as the rectangle path, using the LARGE size.
        IronSource.destroyBanner(large);
        large = IronSource.createBanner(Tools.getActivity(adContainer.getContext()), ISBannerSize.LARGE);
        large.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                adContainer.addView(large);
                large.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                displaySmallAdFallback(Symphony.IRONSRC, adContainer, number);
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        IronSource.loadBanner(large);
    }

}
