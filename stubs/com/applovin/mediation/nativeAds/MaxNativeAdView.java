// Stand-in for the AppLovin MAX SDK: only what MaxPlatform calls; no network, blank ads.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

/** A blank native ad view. */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }
}
