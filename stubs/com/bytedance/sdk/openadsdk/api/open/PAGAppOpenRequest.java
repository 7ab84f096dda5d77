// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.open;

public class PAGAppOpenRequest {
    public PAGAppOpenRequest() {
    }

    /** Ignored: nothing is fetched, so there is nothing to wait for. */
    public void setTimeout(int timeout) {
    }
}
