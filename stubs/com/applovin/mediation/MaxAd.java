// Stand-in for the AppLovin MAX SDK: only what MaxPlatform calls; no network, blank ads.
package com.applovin.mediation;

public interface MaxAd {
}
