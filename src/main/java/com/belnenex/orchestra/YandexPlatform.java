/*
 * Loads Yandex interstitial, native and banner ads and places them either full screen or inside a
 * LinearLayout. When no ad unit id is configured, or a load fails, each entry point hands control
 * to a Symphony fallback. Every method reads its ad unit id from the "yandex" object of
 * Symphony.config at call time. The medium path tries a native ad first, then a 320-high rectangle
 * banner, then the fallback. The small path uses a 90-high banner. The attempt argument is never
 * read here; it is only passed on to other methods or to the fallbacks.
 */
package com.belnenex.orchestra;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

/**
 * Wrapper around the Yandex Mobile Ads SDK. Each entry point reads an ad unit id under "yandex" in
 * Symphony.config and hands over to a Symphony fallback, with Symphony.YANDEX as its first argument,
 * when that id is empty or loading fails.
 */
public class YandexPlatform
{
	public static void initialize(Context context)
	{
		// Initializes the SDK with an empty completion listener, so callers get no signal when
		// initialization finishes.
		MobileAds.initialize(context, () -> {});
	}

	/**
	 * intent may be null. When it is set, a loading dialog is shown while the ad loads, and intent is
	 * started only after the ad is dismissed.
	 */
	public static void showYandexLargeAd(Context context, Intent intent, int attempt)
	{
		// An empty interstitial id skips loading entirely and goes straight to the large-ad
		// fallback in the else branch.
		if (!JsonTools.strFromObj("interstitial", JsonTools.objFromObj("yandex", Symphony.config)).isEmpty())
		{
			// The dialog is dismissed once the ad loads and again on dismissal, just before the
			// intent starts.
			if (intent != null) Tools.initDialog(context);
			InterstitialAd interstitialAd = new InterstitialAd(context);
			interstitialAd.setAdUnitId(JsonTools.strFromObj("interstitial", JsonTools.objFromObj("yandex", Symphony.config)));
			interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener()
			{
				@Override
				public void onAdLoaded()
				{
					// show is requested before the dialog is dismissed.
					interstitialAd.show();
					Tools.dismissDialog();
				}

				@Override
				public void onAdFailedToLoad(@NonNull AdRequestError adRequestError)
				{
					// Passes the same context, intent and attempt on, so the fallback can still
					// start intent.
					Symphony.displayLargeAdFallback(Symphony.YANDEX, context, intent, attempt);
				}

				@Override
				public void onAdShown() {}

				@Override
				public void onAdDismissed()
				{
					// With null intent, nothing is launched after the ad closes.
					if (intent != null)
					{
						Tools.dismissDialog();
						context.startActivity(intent);
					}
				}

				@Override
				public void onAdClicked() {}

				@Override
				public void onLeftApplication() {}

				@Override
				public void onReturnedToApplication() {}

				@Override
				public void onImpression(@Nullable ImpressionData impressionData) {}
			});
			// The listener is attached before loadAd, so every load outcome reaches it.
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
		else Symphony.displayLargeAdFallback(Symphony.YANDEX, context, intent, attempt);
	}

	/**
	 * Prefers the native unit and tries the rectangle banner only when the native id is empty. The
	 * fallback runs only when both ids are empty.
	 */
	public static void showYandexMediumAd(LinearLayout adContainer, int attempt)
	{
		if (!JsonTools.strFromObj("native", JsonTools.objFromObj("yandex", Symphony.config)).isEmpty())
		{
			YandexPlatform.showYandexNative(adContainer, attempt);
		}
		else if (!JsonTools.strFromObj("banner", JsonTools.objFromObj("yandex", Symphony.config)).isEmpty())
		{
			YandexPlatform.showYandexRectangle(adContainer, attempt);
		}
		else Symphony.displayMediumAdFallback(Symphony.YANDEX, adContainer, attempt);
	}

	public static void showYandexNative(LinearLayout adContainer, int attempt)
	{
		final NativeAdLoader nativeAdLoader = new NativeAdLoader(adContainer.getContext());

		nativeAdLoader.setNativeAdLoadListener(new NativeAdLoadListener()
		{
			@Override
			public void onAdLoaded(@NonNull NativeAd nativeAd)
			{
				NativeBannerView nativeBannerView = new NativeBannerView(adContainer.getContext());
				nativeBannerView.setAd(nativeAd);
				// The native view is appended to whatever the container already holds. Unlike the
				// small banner, existing children are not removed first.
				adContainer.addView(nativeBannerView);
			}

			@Override
			public void onAdFailedToLoad(@NonNull AdRequestError adRequestError)
			{
				// A failed native load moves on to the rectangle banner, whose own failure then
				// hands over to the Symphony medium fallback.
				YandexPlatform.showYandexRectangle(adContainer, attempt);
			}
		});

		// The native ad unit id goes through the request configuration rather than onto the
		// loader, and images are fetched as part of the load.
		NativeAdRequestConfiguration nativeAdRequestConfiguration = new NativeAdRequestConfiguration
			.Builder(JsonTools.strFromObj("native", JsonTools.objFromObj("yandex", Symphony.config)))
			.setShouldLoadImagesAutomatically(true)
			.build();
		nativeAdLoader.loadAd(nativeAdRequestConfiguration);
	}

	public static void showYandexRectangle(LinearLayout adContainer, int attempt)
	{
		final BannerAdView bannerAdView = new BannerAdView(adContainer.getContext());
		bannerAdView.setAdUnitId(JsonTools.strFromObj("banner", JsonTools.objFromObj("yandex", Symphony.config)));
		// Full-screen width with height 320 gives the medium rectangle size; the small banner
		// below uses the same width with height 90.
		bannerAdView.setAdSize(AdSize.flexibleSize(AdSize.FULL_SCREEN.getWidth(), 320));

		bannerAdView.setBannerAdEventListener(new BannerAdEventListener()
		{
			@Override
			public void onAdLoaded()
			{
				// The banner is added only after a successful load, so a failed load leaves the
				// container unchanged before the fallback runs.
				adContainer.addView(bannerAdView);
			}

			@Override
			public void onAdFailedToLoad(@NonNull AdRequestError adRequestError)
			{
				Symphony.displayMediumAdFallback(Symphony.YANDEX, adContainer, attempt);
			}

			@Override
			public void onAdClicked() {}

			@Override
			public void onLeftApplication() {}

			@Override
			public void onReturnedToApplication() {}

			@Override
			public void onImpression(@Nullable ImpressionData impressionData) {}
		});

		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAdView.loadAd(adRequest);
	}

	/**
	 * Uses the same "banner" unit id as the rectangle, but with a smaller size and the small-ad
	 * fallback.
	 */
	public static void showYandexBanner(LinearLayout adContainer, int attempt)
	{
		if (!JsonTools.strFromObj("banner", JsonTools.objFromObj("yandex", Symphony.config)).isEmpty())
		{
			final BannerAdView bannerAdView = new BannerAdView(adContainer.getContext());
			bannerAdView.setAdUnitId(JsonTools.strFromObj("banner", JsonTools.objFromObj("yandex", Symphony.config)));
			bannerAdView.setAdSize(AdSize.flexibleSize(AdSize.FULL_SCREEN.getWidth(), 90));

			bannerAdView.setBannerAdEventListener(new BannerAdEventListener()
			{
				@Override
				public void onAdLoaded()
				{
					// Clears earlier children first, so repeated calls on one container keep only
					// the newest banner.
					adContainer.removeAllViews();
					adContainer.addView(bannerAdView);
				}

				@Override
				public void onAdFailedToLoad(@NonNull AdRequestError adRequestError)
				{
					Symphony.displaySmallAdFallback(Symphony.YANDEX, adContainer, attempt);
				}

				@Override
				public void onAdClicked() {}

				@Override
				public void onLeftApplication() {}

				@Override
				public void onReturnedToApplication() {}

				@Override
				public void onImpression(@Nullable ImpressionData impressionData) {}
			});

			AdRequest adRequest = new AdRequest.Builder().build();
			bannerAdView.loadAd(adRequest);
		}
		else Symphony.displaySmallAdFallback(Symphony.YANDEX, adContainer, attempt);
	}
}
