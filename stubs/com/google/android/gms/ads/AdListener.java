// Stand-in for the Google Mobile Ads SDK: only what AdMobPlatform and Tools call; no network, blank ads.
package com.google.android.gms.ads;

/** Every method is a no-op, so a subclass overrides only what it needs. */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
