// Stand-in for the Meta Audience Network SDK: only what MetaPlatform calls; no network, blank ads.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    /** A plain empty view: the ad has no assets to draw. */
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
