// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private final String appId;

    private PAGConfig(String appId) {
        this.appId = appId;
    }

    String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;

        public Builder() {
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /** Ignored. */
        public Builder appIcon(int appIcon) {
            return this;
        }

        /** Ignored. */
        public Builder debugLog(boolean debugLog) {
            return this;
        }

        /** Ignored. */
        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        /**
         * Keeps only the app id; real Pangle also keeps icon, debug-log and multi-process
         * settings.
         */
        public PAGConfig build() {
            return new PAGConfig(appId);
        }
    }
}
