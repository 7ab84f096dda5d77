/*
 * Loads Meta Audience Network ads into large, medium and small slots, mirroring the MAX helper's
 * layout. Interstitials can carry an Intent that is started after the ad is dismissed, with a
 * dialog shown while it loads. Native formats drop to their view counterpart on error: native to
 * rectangle and native banner to banner. Those views in turn reach the Symphony fallback. The
 * choosers check each config id before picking a format. The loaders read the id again when they
 * build the ad.
 */
package com.belnenex.orchestra;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Static helpers for Meta Audience Network ads. Every path requires Tools.isInstallerLegit and a
 * non-empty id under "meta" in Symphony.config. Failures go to a Symphony fallback with Symphony.META as
 * the first argument.
 */
public class MetaPlatform {
    public static void initialize(Context context) {
        // No init listener is passed, so this returns without reporting when the SDK is ready.
        AudienceNetworkAds.initialize(context);
    }

    /**
     * If either the installer check or the id check fails, the call goes with its intent straight
     * to the large fallback.
     */
    public static void showMetaLargeAd(Context context, Intent intent, int number) {
        if (Tools.isInstallerLegit(context) && !JsonTools.strFromObj("interstitial", JsonTools.objFromObj("meta", Symphony.config)).isEmpty()) {
            // The dialog is dismissed in this method only when the ad is dismissed. On error the
            // intent passes to the fallback.
            if (intent != null) Tools.initDialog(context);
            InterstitialAd interstitialAd = new InterstitialAd(context, JsonTools.strFromObj("interstitial", JsonTools.objFromObj("meta", Symphony.config)));
            // The listener is attached through the load config, so it has to be built into this
            // same loadAd call.
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                            .withAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    // Only calls with an intent navigate. The dialog is dismissed
                                    // before the next activity starts.
                                    if (intent != null) {
                                        Tools.dismissDialog();
                                        context.startActivity(intent);
                                    }
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // Any error reported to this listener goes to the fallback
                                    // with the original intent and number.
                                    Symphony.displayLargeAdFallback(Symphony.META, context, intent, number);
                                }

                                @Override
                                public void onAdLoaded(Ad ad) {
                                    // Interstitial ad is loaded and ready to be displayed
                                    if (interstitialAd.isAdLoaded()) {
                                        // isAdLoaded is checked again before show, so a load
                                        // callback for an ad that is no longer loaded shows
                                        // nothing.
                                        interstitialAd.show();
                                    }
                                }

                                @Override
                                public void onAdClicked(Ad ad) {

                                }

                                @Override
                                public void onLoggingImpression(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }
                            })
                            .build()
            );
        } else Symphony.displayLargeAdFallback(Symphony.META, context, intent, number);
    }

    /**
     * Each branch calls isInstallerLegit on its own. If that check fails, both branches are
     * skipped and the medium fallback runs. For example, with native empty and mrec set, the
     * rectangle is chosen.
     */
    public static void showMetaMediumAd(LinearLayout adContainer, int number) {
        if (Tools.isInstallerLegit(adContainer.getContext()) && !JsonTools.strFromObj("native", JsonTools.objFromObj("meta", Symphony.config)).isEmpty())
            showMetaNative(adContainer, number);
        else if (Tools.isInstallerLegit(adContainer.getContext()) && !JsonTools.strFromObj("mrec", JsonTools.objFromObj("meta", Symphony.config)).isEmpty())
            showMetaRectangle(adContainer, number);
        else Symphony.displayMediumAdFallback(Symphony.META, adContainer, number);
    }

    /**
     * Does no installer or id check itself. showMetaMediumAd makes those checks before calling it.
     */
    public static void showMetaNative(LinearLayout adContainer, int number) {
        NativeAd nativeAd = new NativeAd(adContainer.getContext(), JsonTools.strFromObj("native", JsonTools.objFromObj("meta", Symphony.config)));
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(new NativeAdListener() {
                            @Override
                            public void onMediaDownloaded(Ad ad) {

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // A native error tries the rectangle next, and the rectangle's own
                                // error reaches the medium fallback.
                                showMetaRectangle(adContainer, number);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // The template view is rendered only after the load, from the
                                // loaded nativeAd.
                                View nativeAdView = NativeAdView.render(adContainer.getContext(), nativeAd);
                                // The height of 800 is in raw pixels because LayoutParams takes
                                // pixels, and the width fills the container. The view is appended
                                // and existing children stay.
                                adContainer.addView(nativeAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 800));
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        })
                        .build());
    }

    public static void showMetaRectangle(LinearLayout adContainer, int number) {
        // RECTANGLE_HEIGHT_250 sets the height. The view joins the container only when it loads.
        AdView facebookAdView = new AdView(adContainer.getContext(), JsonTools.strFromObj("mrec", JsonTools.objFromObj("meta", Symphony.config)), AdSize.RECTANGLE_HEIGHT_250);
        facebookAdView.loadAd(
                facebookAdView.buildLoadAdConfig()
                        .withAdListener(new AdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Symphony.displayMediumAdFallback(Symphony.META, adContainer, number);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // The view is appended without clearing the container first.
                                adContainer.addView(facebookAdView);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        })
                        .build());
    }

    /**
     * Small-slot chooser: native banner, then plain banner, then the small fallback, with the
     * installer check repeated in each branch.
     */
    public static void showMetaSmallAd(LinearLayout adContainer, int number) {
        if (Tools.isInstallerLegit(adContainer.getContext()) && !JsonTools.strFromObj("nativebanner", JsonTools.objFromObj("meta", Symphony.config)).isEmpty())
            showMetaNativeBanner(adContainer, number);
        else if (Tools.isInstallerLegit(adContainer.getContext()) && !JsonTools.strFromObj("banner", JsonTools.objFromObj("meta", Symphony.config)).isEmpty())
            showMetaSmallBanner(adContainer, number);
        else Symphony.displaySmallAdFallback(Symphony.META, adContainer, number);
    }

    /**
     * Reached from showMetaSmallAd after its checks pass. Its error path is showMetaSmallBanner.
     */
    public static void showMetaNativeBanner(LinearLayout adContainer, int number) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(adContainer.getContext(), JsonTools.strFromObj("nativebanner", JsonTools.objFromObj("meta", Symphony.config)));
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Native banner failure tries the plain 50-high banner before Symphony.
                        showMetaSmallBanner(adContainer, number);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // HEIGHT_100 selects the template height of the rendered native banner.
                        View nativeBannerAdView = NativeBannerAdView.render(adContainer.getContext(), nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100);
                        adContainer.addView(nativeBannerAdView);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }).build());
    }

    /**
     * Standard 50-high banner. It is also the error path of showMetaNativeBanner, so it can run
     * without its own id having been checked.
     */
    public static void showMetaSmallBanner(LinearLayout adContainer, int number) {
        AdView facebookAdView = new AdView(adContainer.getContext(), JsonTools.strFromObj("banner", JsonTools.objFromObj("meta", Symphony.config)), AdSize.BANNER_HEIGHT_50);
        facebookAdView.loadAd(
                facebookAdView.buildLoadAdConfig()
                        .withAdListener(new AdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Banner errors end this platform's small-slot chain and pass the
                                // same number to Symphony.
                                Symphony.displaySmallAdFallback(Symphony.META, adContainer, number);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                adContainer.addView(facebookAdView);
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        })
                        .build());
    }

}
