// Stand-in for the IronSource SDK: only what IronSrcPlatform calls; no network, blank ads.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

/** A plain empty view. IronSource reads and sets the package-private state below. */
public class IronSourceBannerLayout extends FrameLayout {

    BannerListener bannerListener;
    boolean loaded;
    boolean destroyed;

    IronSourceBannerLayout(Activity activity) {
        super(activity);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }
}
