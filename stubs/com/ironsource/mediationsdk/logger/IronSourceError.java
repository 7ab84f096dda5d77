// Stand-in for the IronSource SDK: only what IronSrcPlatform calls; no network, blank ads.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
