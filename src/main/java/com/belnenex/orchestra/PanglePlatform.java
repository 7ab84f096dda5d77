/*
 * Turns the "pangle" section of Symphony.config into ad loads for the PAG SDK: each entry point
 * reads its unit id through JsonTools, starts an asynchronous load, and either shows or inserts
 * the ad from the load callback. The medium and small entry points pick a format by which ids are
 * non-empty, and a banner that fails to load falls back to the matching native format. Any other
 * failure or missing id hands the same context, container, intent and index to a Symphony
 * fallback. Nothing is cached between calls, so each call makes a fresh request.
 */
package com.belnenex.orchestra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGImageItem;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdLoadListener;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.belnenex.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the ad configuration under "pangle" in Symphony.config and drives each ad format, falling back
 * through Symphony when a format is unconfigured or fails.
 */
public class PanglePlatform {

    /**
     * The SDK is started only when the "app" id is non-empty; with an empty id no init call is
     * made and the other methods still run.
     */
    public static void initialize(Context context) {
        if (!JsonTools.strFromObj("app", JsonTools.objFromObj("pangle", Symphony.config)).isEmpty())
            PAGSdk.init(context, new PAGConfig.Builder()
                    .appId(JsonTools.strFromObj("app", JsonTools.objFromObj("pangle", Symphony.config)))
                    .appIcon(R.mipmap.ic_launcher)
                    .debugLog(false)
                    .supportMultiProcess(false)
                    .build(), new PAGSdk.PAGInitCallback() {
                // Success and failure are both ignored, so an init error triggers no fallback
                // here.
                @Override
                public void success() {
                    // initialize success
                }
                @Override
                public void fail(int code, String msg) {
                    // initialize fail
                }
            });
    }

    /**
     * An empty "interstitial" id skips loading and goes straight to the fallback. Every fallback
     * call in this class passes Symphony.PANGLE, where StartIoPlatform passes Symphony.STARTIO.
     */
    public static void showPangleLargeAd(Context context, Intent intent, int index) {
        // The id is read again inside the branch, so a non-empty check here guards the value
        // passed to loadAd.
        if (!JsonTools.strFromObj("interstitial", JsonTools.objFromObj("pangle", Symphony.config)).isEmpty()) {
            // A null intent means no loading dialog and, on dismissal, no navigation.
            if (intent != null)
                Tools.initDialog(context);
            // Loading is asynchronous; exactly one of onError or onAdLoaded decides whether this
            // ad or the fallback is shown.
            PAGInterstitialAd.loadAd(JsonTools.strFromObj("interstitial", JsonTools.objFromObj("pangle", Symphony.config)), new PAGInterstitialRequest(), new PAGInterstitialAdLoadListener() {
                @Override
                public void onError(int code, String message) {
                    Log.d("PanglePlatform", message);
                    // The fallback gets the original intent and index, so it can still show
                    // something and navigate.
                    Symphony.displayLargeAdFallback(Symphony.PANGLE, context, intent, index);
                }

                @Override
                public void onAdLoaded(PAGInterstitialAd pagInterstitialAd) {
                    pagInterstitialAd.setAdInteractionListener(new PAGInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShowed() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdDismissed() {
                            // The dialog is dismissed before the next activity starts; with a null
                            // intent dismissal does nothing.
                            if (intent != null) {
                                Tools.dismissDialog();
                                context.startActivity(intent);
                            }
                        }
                    });
                    // The ad is shown on the activity that Tools.getActivity resolves from the
                    // given context.
                    pagInterstitialAd.show(Tools.getActivity(context));
                }
            });
        } else
            Symphony.displayLargeAdFallback(Symphony.PANGLE, context, intent, index);
    }

    /**
     * Rectangle beats native: for example, with "mrec" empty and "native" set, the native path
     * runs; with both empty, the fallback runs.
     */
    public static void showPangleMediumAd(LinearLayout linearLayout, int index) {
        if (!JsonTools.strFromObj("mrec", JsonTools.objFromObj("pangle", Symphony.config)).isEmpty())
            showPangleRectangle(linearLayout, index);
        else if (!JsonTools.strFromObj("native", JsonTools.objFromObj("pangle", Symphony.config)).isEmpty())
            showPangleNative(linearLayout, index);
        else
            Symphony.displayMediumAdFallback(Symphony.PANGLE, linearLayout, index);
    }

    /**
     * Reached from showPangleMediumAd or from a failed rectangle load; the "native" id is not
     * checked for emptiness here.
     */
    public static void showPangleNative(LinearLayout adContainer, int index) {
        PAGNativeAd.loadAd(JsonTools.strFromObj("native", JsonTools.objFromObj("pangle", Symphony.config)), new PAGNativeRequest(), new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("PanglePlatform", message);
                // A native failure ends in the medium fallback, which is the last step of the
                // rectangle-then-native chain.
                Symphony.displayMediumAdFallback(Symphony.PANGLE, adContainer, index);
            }
            @Override
            public void onAdLoaded(PAGNativeAd pagNativeAd) {
                PAGNativeAdData data = pagNativeAd.getNativeAdData();
                LayoutInflater inflater = LayoutInflater.from(adContainer.getContext());
                // With a non-null root, inflate attaches the layout to adContainer and returns
                // adContainer itself, so the lookups below search the container and the ViewGroup
                // cast at registration holds.
                View adLayout = inflater.inflate(R.layout.native_pangle, adContainer);
                TextView title = adLayout.findViewById(R.id.pangle_primary);
                TextView body = adLayout.findViewById(R.id.pangle_body);
                ImageView icon = adLayout.findViewById(R.id.pangle_icon);
                ImageView dislike = adLayout.findViewById(R.id.pangle_dislike);
                Button callToAction = adLayout.findViewById(R.id.pangle_cta);
                FrameLayout media = adLayout.findViewById(R.id.pangle_media_view);

                title.setText(data.getTitle());
                body.setText(data.getDescription());
                // The icon is loaded only when an image item and its URL both exist; otherwise the
                // ImageView keeps whatever the layout gives it.
                PAGImageItem imageItem = data.getIcon();
                if (imageItem != null && imageItem.getImageUrl() != null)
                    Picasso.get().load(imageItem.getImageUrl()).into(icon);

                // An empty or null button text falls back to the literal "Download".
                callToAction.setText(TextUtils.isEmpty(data.getButtonText()) ? "Download" : data.getButtonText());

                // The SDK-supplied media view fills the media frame in both directions.
                View mediaView = data.getMediaView();
                RelativeLayout.LayoutParams mediaLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                media.addView(mediaView, mediaLayoutParams);

                // Only the call-to-action, icon and title are registered as clickable; body and
                // media are not in this list.
                List<View> clickViewList = new ArrayList<>();
                clickViewList.add(callToAction);
                clickViewList.add(icon);
                clickViewList.add(title);

                // The call-to-action alone is the creative view.
                List<View> creativeViewList = new ArrayList<>();
                creativeViewList.add(callToAction);
                // The dislike view is handed to the SDK along with the click lists; the listener
                // callbacks do nothing.
                pagNativeAd.registerViewForInteraction((ViewGroup) adLayout, clickViewList, creativeViewList, dislike, new PAGNativeAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissed() {
                    }
                });
            }
        });
    }

    /**
     * Requests a 300 by 250 banner; a load error falls through to showPangleNative whether or not
     * a "native" id is configured.
     */
    public static void showPangleRectangle(LinearLayout adContainer, int index) {
        PAGBannerAd.loadAd(JsonTools.strFromObj("mrec", JsonTools.objFromObj("pangle", Symphony.config)), new PAGBannerRequest(PAGBannerSize.BANNER_W_300_H_250), new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("PanglePlatform", message);
                showPangleNative(adContainer, index);
            }

            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                pagBannerAd.setAdInteractionListener(new PAGBannerAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissed() {
                    }
                });
                // The banner view is appended to the container rather than replacing existing
                // children.
                adContainer.addView(pagBannerAd.getBannerView());
            }
        });
    }

    /**
     * Same selection as the medium slot: "banner" first, then "nativebanner", then the small
     * fallback.
     */
    public static void showPangleSmallAd(LinearLayout linearLayout, int index) {
        if (!JsonTools.strFromObj("banner", JsonTools.objFromObj("pangle", Symphony.config)).isEmpty())
            showPangleSmallBanner(linearLayout, index);
        else if (!JsonTools.strFromObj("nativebanner", JsonTools.objFromObj("pangle", Symphony.config)).isEmpty())
            showPangleNativeBanner(linearLayout, index);
        else
            Symphony.displaySmallAdFallback(Symphony.PANGLE, linearLayout, index);
    }

    /**
     * Mirrors showPangleNative but inflates native_banner_pangle and adds no media view; it is the
     * last step before the small fallback.
     */
    public static void showPangleNativeBanner(LinearLayout adContainer, int index) {
        PAGNativeAd.loadAd(JsonTools.strFromObj("nativebanner", JsonTools.objFromObj("pangle", Symphony.config)), new PAGNativeRequest(), new PAGNativeAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("PanglePlatform", message);
                Symphony.displaySmallAdFallback(Symphony.PANGLE, adContainer, index);
            }
            @Override
            public void onAdLoaded(PAGNativeAd pagNativeAd) {
                PAGNativeAdData data = pagNativeAd.getNativeAdData();
                LayoutInflater inflater = LayoutInflater.from(adContainer.getContext());
                // As with the medium layout, this returns adContainer, into which the banner
                // layout has been attached.
                View adLayout = inflater.inflate(R.layout.native_banner_pangle, adContainer);
                TextView title = adLayout.findViewById(R.id.pangle_primary);
                TextView body = adLayout.findViewById(R.id.pangle_body);
                ImageView icon = adLayout.findViewById(R.id.pangle_icon);
                ImageView dislike = adLayout.findViewById(R.id.pangle_dislike);
                Button callToAction = adLayout.findViewById(R.id.pangle_cta);

                title.setText(data.getTitle());
                body.setText(data.getDescription());
                PAGImageItem imageItem = data.getIcon();
                if (imageItem != null && imageItem.getImageUrl() != null)
                    Picasso.get().load(imageItem.getImageUrl()).into(icon);

                callToAction.setText(TextUtils.isEmpty(data.getButtonText()) ? "Download" : data.getButtonText());

                List<View> clickViewList = new ArrayList<>();
                clickViewList.add(callToAction);
                clickViewList.add(icon);
                clickViewList.add(title);

                List<View> creativeViewList = new ArrayList<>();
                creativeViewList.add(callToAction);
                pagNativeAd.registerViewForInteraction((ViewGroup) adLayout, clickViewList, creativeViewList, dislike, new PAGNativeAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissed() {
                    }
                });
            }
        });
    }

    /**
     * Requests a 320 by 50 banner; on error it tries the native banner using the "nativebanner"
     * id.
     */
    public static void showPangleSmallBanner(LinearLayout adContainer, int index) {
        PAGBannerAd.loadAd(JsonTools.strFromObj("banner", JsonTools.objFromObj("pangle", Symphony.config)), new PAGBannerRequest(PAGBannerSize.BANNER_W_320_H_50), new PAGBannerAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("PanglePlatform", message);
                showPangleNativeBanner(adContainer, index);
            }
            @Override
            public void onAdLoaded(PAGBannerAd pagBannerAd) {
                pagBannerAd.setAdInteractionListener(new PAGBannerAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissed() {
                    }
                });
                adContainer.addView(pagBannerAd.getBannerView());
            }
        });
    }

    /**
     * Unlike the other entry points, this one has no empty-id check: whatever
     * JsonTools.strFromObj returns for "open" goes to loadAd.
     */
    public static void showPangleOpenAd(Activity activity, int index) {
        PAGAppOpenRequest request = new PAGAppOpenRequest();
        // Bounds how long the open-ad load may wait before the SDK reports an error.
        request.setTimeout(3000);

        PAGAppOpenAd.loadAd(JsonTools.strFromObj("open", JsonTools.objFromObj("pangle", Symphony.config)), request, new PAGAppOpenAdLoadListener() {
            @Override
            public void onError(int code, String message) {
                // No message is logged here, unlike the other error paths; control passes directly
                // to the open-ad fallback with the same activity and index.
                Symphony.displayOpenAdFallback(Symphony.PANGLE, activity, index);
            }

            @Override
            public void onAdLoaded(PAGAppOpenAd pagAppOpenAd) {
                pagAppOpenAd.setAdInteractionListener(new PAGAppOpenAdInteractionListener() {
                    @Override
                    public void onAdShowed() {
                        // Symphony.AppOpen.isShowingOpenAd is set on show and cleared on
                        // dismissal, so it stays true only while this ad is on screen.
                        Symphony.AppOpen.isShowingOpenAd = true;
                    }

                    @Override
                    public void onAdClicked() {
                    }

                    @Override
                    public void onAdDismissed() {
                        Symphony.AppOpen.isShowingOpenAd = false;
                    }
                });

                // Shown on the activity Tools.getActivity returns for the given activity.
                pagAppOpenAd.show(Tools.getActivity(activity));
            }
        });
    }

}
