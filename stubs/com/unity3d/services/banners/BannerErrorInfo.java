// Stand-in for the Unity Ads SDK: only what UnityPlatform calls; no network, blank ads.
package com.unity3d.services.banners;

public class BannerErrorInfo {

    private final String errorMessage;

    public BannerErrorInfo(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
