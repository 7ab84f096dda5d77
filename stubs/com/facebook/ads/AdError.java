// Stand-in for the Meta Audience Network SDK: only what MetaPlatform calls; no network, blank ads.
package com.facebook.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
