// Stand-in for the Yandex Mobile Ads SDK (old v5-style API): only what YandexPlatform calls; no network, blank ads.
package com.yandex.mobile.ads.common;

public class AdRequestError {

    private final int code;
    private final String description;

    public AdRequestError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
