// Stand-in for the Meta Audience Network SDK: only what MetaPlatform calls; no network, blank ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /** Does nothing: there is no SDK to start. */
    public static void initialize(Context context) {
    }
}
