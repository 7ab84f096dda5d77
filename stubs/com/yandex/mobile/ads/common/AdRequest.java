// Stand-in for the Yandex Mobile Ads SDK (old v5-style API): only what YandexPlatform calls; no network, blank ads.
package com.yandex.mobile.ads.common;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
