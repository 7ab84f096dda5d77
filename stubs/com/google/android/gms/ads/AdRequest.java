// Stand-in for the Google Mobile Ads SDK: only what AdMobPlatform and Tools call; no network, blank ads.
package com.google.android.gms.ads;

/** Carries nothing: the stand-in loads depend only on the ad unit id. */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
