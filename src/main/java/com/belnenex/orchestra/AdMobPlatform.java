/*
 * Chooses and shows AdMob ads for four slot kinds: large (interstitial), medium, small and
 * app-open. Each ad unit id is read from the "admob" object of the shared Symphony config, and the
 * path hands over to Symphony's matching fallback when Tools.isInstallerLegit returns false, the
 * id is empty, or a load or show fails. The medium and small slots try a native ad first and drop
 * to an AdView banner if the native load fails; only the banner's failure reaches the fallback.
 * Native ads are drawn by the nested AdMobNative view, which inflates a layout, registers its
 * child views with a NativeAdView and fills them from the ad's assets. The interstitial and
 * app-open ads load asynchronously and are shown from their load callbacks.
 */
package com.belnenex.orchestra;

import static com.belnenex.orchestra.Symphony.displayLargeAdFallback;
import static com.belnenex.orchestra.Symphony.displayMediumAdFallback;
import static com.belnenex.orchestra.Symphony.displayOpenAdFallback;
import static com.belnenex.orchestra.Symphony.displaySmallAdFallback;
import static com.belnenex.orchestra.Symphony.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnenex.R;
import com.belnenex.orchestra.Symphony.AppOpen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Entry points for AdMob ads in the large, medium, small and app-open slots. A missing unit id or
 * a failed load hands over to the matching display*AdFallback, and every fallback call in this
 * class passes the same first argument, Symphony.ADMOB.
 */
public class AdMobPlatform {

    /**
     * None of the show methods below calls this, so starting the Mobile Ads SDK is left to the
     * caller.
     */
    public static void initialize(Context context){
        MobileAds.initialize(context);
    }

    /**
     * Shows an interstitial. With a non-null intent, the intent is started only from the dismiss
     * callback, so navigation waits until the ad is closed; an ad that fails to show hands it to
     * the fallback. With a null intent, the ad is shown with no follow-up.
     */
    public static void showAdMobLargeAd(Context context, Intent intent, int number){
        // JsonTools returns an empty string when either the "admob" section or its "interstitial"
        // key is absent, so an unconfigured unit skips loading and goes straight to the fallback.
        if (!Tools.isInstallerLegit(context) || JsonTools.strFromObj("interstitial", JsonTools.objFromObj("admob", config)).isEmpty()) {
            displayLargeAdFallback(Symphony.ADMOB, context, intent, number);
            return;
        }

        // The dialog is opened only when there is an intent to start afterwards, and the dismiss
        // callback below (or the fallback, after a failed show) closes it.
        if (intent != null) Tools.initDialog(context);
        // Loading is asynchronous: this method returns at once, and everything after it, including
        // navigation, happens in the callbacks below.
        InterstitialAd.load(context, JsonTools.strFromObj("interstitial", JsonTools.objFromObj("admob", config)), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // InterstitialAd.show takes an Activity, which Tools.getActivity supplies from the
                // context passed in; the content callback is attached only after the show call.
                ad.show(Tools.getActivity(context));
                if (intent != null) ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // This callback is attached only when intent is non-null, so startActivity
                        // here never receives null.
                        Tools.dismissDialog();
                        context.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError e) {
                        // Passes the unchanged intent and number, so the next handler receives the
                        // same request that this method got.
                        displayLargeAdFallback(Symphony.ADMOB, context, intent, number);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                // The original intent and number are passed on, so the fallback can still
                // navigate.
                displayLargeAdFallback(Symphony.ADMOB, context, intent, number);
            }
        });
    }

    /**
     * Hosts one native ad. Each constructor sets the layout resource and then calls initView,
     * which inflates that layout into this FrameLayout and caches its child views; setNativeAd
     * then binds an ad's assets to those views. The layout must contain the rating bar and media
     * view, because initView calls methods on both without null checks.
     */
    private static class AdMobNative extends FrameLayout {

        /**
         * Layout resource inflated by initView; each constructor assigns it before calling
         * initView, because initView reads it.
         */
        private int templateType;
        private NativeAdView nativeAdView;
        private TextView primaryView;
        private RatingBar ratingBar;
        private TextView secondaryView;
        private TextView tertiaryView;
        private Button callToActionView;
        private ImageView iconView;
        private MediaView mediaView;

        public AdMobNative(@NonNull Context context) {
            super(context);
            this.templateType = R.layout.native_admob;
            initView(context);
        }

        public AdMobNative(@NonNull Context context, @Nullable AttributeSet attributeSet) {
            super(context, attributeSet);
            this.templateType = R.layout.native_admob;
            initView(context);
        }

        public AdMobNative(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
            super(context, attributeSet, defStyleAttr);
            this.templateType = R.layout.native_admob;
            initView(context);
        }

        /**
         * The native-banner path passes R.layout.native_banner_admob here; the other constructors
         * use R.layout.native_admob.
         */
        public AdMobNative(@NonNull Context context, int templateType) {
            super(context);
            this.templateType = templateType;
            initView(context);
        }

        /**
         * True only when the store is non-empty and the advertiser is null or empty; any non-empty
         * advertiser makes it false, and then the advertiser is used for the secondary text.
         */
        private boolean adHasOnlyStore(NativeAd ad) {
            String store = ad.getStore();
            String advertiser = ad.getAdvertiser();
            return !TextUtils.isEmpty(store) && TextUtils.isEmpty(advertiser);
        }

        public void setNativeAd(NativeAd nativeAd) {
            // Read the ad's assets and fill the layout with them.
            String secondaryText;
            NativeAd.Image icon;
            Double starRating;

            String store = nativeAd.getStore();
            String advertiser = nativeAd.getAdvertiser();
            String headline = nativeAd.getHeadline();
            String body = nativeAd.getBody();
            String cta = nativeAd.getCallToAction();
            starRating = nativeAd.getStarRating();
            icon = nativeAd.getIcon();

            // Register the asset views.
            nativeAdView.setCallToActionView(callToActionView);
            nativeAdView.setHeadlineView(primaryView);
            nativeAdView.setMediaView(mediaView);
            // Made visible up front; the rating branch below can hide it again.
            secondaryView.setVisibility(VISIBLE);

            // The store is used only when there is no advertiser. With neither one, the secondary
            // text is empty and no store or advertiser view is registered.
            if (adHasOnlyStore(nativeAd)) {
                nativeAdView.setStoreView(secondaryView);
                secondaryText = store;
            } else if (!TextUtils.isEmpty(advertiser)) {
                nativeAdView.setAdvertiserView(secondaryView);
                secondaryText = advertiser;
            } else {
                secondaryText = "";
            }

            primaryView.setText(headline);
            callToActionView.setText(cta);

            // Set the secondary view to be the star rating if available.
            if (starRating != null && starRating > 0) {
                secondaryView.setVisibility(GONE);
                ratingBar.setVisibility(VISIBLE);
                ratingBar.setMax(5);
                ratingBar.setRating(starRating.floatValue());
                nativeAdView.setStarRatingView(ratingBar);
            } else {
                secondaryView.setText(secondaryText);
                secondaryView.setVisibility(VISIBLE);
                ratingBar.setVisibility(GONE);
            }

            // Without an icon asset the view is set to GONE, so it takes no space in the layout.
            if (icon != null) {
                iconView.setVisibility(VISIBLE);
                iconView.setImageDrawable(icon.getDrawable());
            } else {
                iconView.setVisibility(GONE);
            }

            // The body view is optional: findViewById returns null when the inflated template has
            // no R.id.body, and the body text is then skipped.
            if (tertiaryView != null) {
                tertiaryView.setText(body);
                nativeAdView.setBodyView(tertiaryView);
            }

            // Binding comes last, after every asset view has been registered and filled.
            nativeAdView.setNativeAd(nativeAd);
        }

        private void initView(Context context){
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with this as the root attaches the layout as a child of this view, so the
            // findViewById calls below search the inflated tree.
            layoutInflater.inflate(templateType, this);

            nativeAdView = findViewById(R.id.native_ad_view);
            primaryView = findViewById(R.id.primary);
            secondaryView = findViewById(R.id.secondary);
            tertiaryView = findViewById(R.id.body);
            ratingBar = findViewById(R.id.rating_bar);
            // Disabled so that the bar only displays the ad's rating and takes no input.
            ratingBar.setEnabled(false);
            callToActionView = findViewById(R.id.cta);
            iconView = findViewById(R.id.icon);
            mediaView = findViewById(R.id.media_view);
            // The media is cropped to fill the media view rather than letterboxed.
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    /**
     * Tries the "native" unit first and the "mrec" unit second. The installer check is evaluated
     * in both branches, and the fallback runs when that check fails or both ids are empty. The
     * chosen path can still reach the fallback later, after an asynchronous load failure.
     */
    public static void showAdMobMediumAd(final LinearLayout adContainer, int number){
        if (Tools.isInstallerLegit(adContainer.getContext()) && !JsonTools.strFromObj("native", JsonTools.objFromObj("admob", config)).isEmpty()){
            showAdMobNative(adContainer, number);
        } else if (Tools.isInstallerLegit(adContainer.getContext()) && !JsonTools.strFromObj("mrec", JsonTools.objFromObj("admob", config)).isEmpty()){
            showAdMobRectangle(adContainer, number);
        } else {
            displayMediumAdFallback(Symphony.ADMOB, adContainer, number);
        }
    }

    public static void showAdMobNative(final LinearLayout adContainer, int number) {
        // Each loaded native ad builds a new AdMobNative with the default layout and appends it to
        // the container.
        new AdLoader.Builder(adContainer.getContext(), JsonTools.strFromObj("native", JsonTools.objFromObj("admob", config))).forNativeAd(nativeAd -> {
            AdMobNative adMobNative = new AdMobNative(adContainer.getContext());
            adMobNative.setNativeAd(nativeAd);
            adContainer.addView(adMobNative);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                // A native load failure moves on to the medium rectangle, not straight to the
                // fallback, and the "mrec" id is not rechecked on this path.
                showAdMobRectangle(adContainer, number);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * The view is added to the container only in the first onAdLoaded, so a failed load adds
     * nothing before handing over to the fallback, and a refresh adds nothing more.
     */
    public static void showAdMobRectangle(final LinearLayout adContainer, int number){
        final AdView adMobAdView = new AdView(adContainer.getContext());
        adMobAdView.setAdUnitId(JsonTools.strFromObj("mrec", JsonTools.objFromObj("admob", config)));
        // Fixed medium-rectangle size, unlike the small-slot banner, whose size is computed.
        adMobAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adMobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                displayMediumAdFallback(Symphony.ADMOB, adContainer, number);
            }

            @Override
            public void onAdLoaded() {
                if (adMobAdView.getParent() == null) adContainer.addView(adMobAdView);
            }
        });
        // The listener is set before loadAd, so the first load result reaches it.
        adMobAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same order as the medium slot: "nativebanner" first, then "banner", then the fallback if
     * both ids are empty or the installer check fails.
     */
    public static void showAdMobSmallAd(final LinearLayout adContainer, int number){
        if (Tools.isInstallerLegit(adContainer.getContext()) && !JsonTools.strFromObj("nativebanner", JsonTools.objFromObj("admob", config)).isEmpty()){
            showAdMobNativeBanner(adContainer, number);
        } else if (Tools.isInstallerLegit(adContainer.getContext()) && !JsonTools.strFromObj("banner", JsonTools.objFromObj("admob", config)).isEmpty()){
            showAdMobSmartBanner(adContainer, number);
        } else {
            displaySmallAdFallback(Symphony.ADMOB, adContainer, number);
        }
    }

    public static void showAdMobNativeBanner(final LinearLayout adContainer, int number){
        new AdLoader.Builder(adContainer.getContext(), JsonTools.strFromObj("nativebanner", JsonTools.objFromObj("admob", config))).forNativeAd(nativeAd -> {
            // Uses the banner-sized native layout instead of the default one used by the medium
            // slot.
            AdMobNative adMobNative = new AdMobNative(adContainer.getContext(), R.layout.native_banner_admob);
            adMobNative.setNativeAd(nativeAd);
            adContainer.addView(adMobNative);
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                // A native-banner load failure tries the plain banner before any fallback.
                showAdMobSmartBanner(adContainer, number);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    public static void showAdMobSmartBanner(final LinearLayout adContainer, int number){
        final AdView adMobAdView = new AdView(adContainer.getContext());
        adMobAdView.setAdUnitId(JsonTools.strFromObj("banner", JsonTools.objFromObj("admob", config)));
        // The banner size comes from Tools.getAdSize for the container's activity, not from a
        // fixed constant as in the rectangle path.
        adMobAdView.setAdSize(Tools.getAdSize(Tools.getActivity(adContainer.getContext())));
        adMobAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                displaySmallAdFallback(Symphony.ADMOB, adContainer, number);
            }

            @Override
            public void onAdLoaded() {
                if (adMobAdView.getParent() == null) adContainer.addView(adMobAdView);
            }
        });
        adMobAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a portrait app-open ad and shows it as soon as it loads. AppOpen.isShowingOpenAd is
     * true from the moment the ad appears until it is dismissed; a failed show goes to the
     * fallback without touching the flag.
     */
    public static void showAdMobOpenAd(Activity activity, int number){
        if (!Tools.isInstallerLegit(activity) || JsonTools.strFromObj("open", JsonTools.objFromObj("admob", config)).isEmpty()) {
            displayOpenAdFallback(Symphony.ADMOB, activity, number);
            return;
        }

        AppOpenAd.load(activity, JsonTools.strFromObj("open", JsonTools.objFromObj("admob", config)), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The content callback is set before show, so the showed event that raises the
                // flag is caught.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppOpen.isShowingOpenAd = false;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError e) {
                        displayOpenAdFallback(Symphony.ADMOB, activity, number);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        AppOpen.isShowingOpenAd = true;
                    }
                });
                ad.show(activity);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError e) {
                super.onAdFailedToLoad(e);
                displayOpenAdFallback(Symphony.ADMOB, activity, number);
            }
        });
    }

}
