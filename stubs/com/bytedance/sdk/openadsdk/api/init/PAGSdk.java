// Stand-in for the Pangle SDK: only what PanglePlatform calls; no network, blank ads.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public class PAGSdk {
    private static Context appContext;
    private static boolean initialised;

    private PAGSdk() {
    }

    /**
     * With a non-empty app id: keeps the application context, marks the SDK initialised and posts
     * success(). Otherwise posts fail(code, message) and leaves the SDK uninitialised.
     */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        String appId = config == null ? null : config.getAppId();
        boolean ok = appId != null && !appId.isEmpty();
        if (ok) {
            appContext = context.getApplicationContext();
            initialised = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (ok) {
                callback.success();
            } else {
                callback.fail(1, "empty app id");
            }
        });
    }

    /**
     * Stand-in only, the load of every ad kind: posts loaded with the context kept by init once
     * init ran and the id is non-empty, else error(code, message).
     */
    public static void load(String adId, Consumer<Context> loaded, BiConsumer<Integer, String> error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!initialised) error.accept(1, "PAGSdk is not initialised");
            else if (adId == null || adId.isEmpty()) error.accept(2, "empty ad id");
            else loaded.accept(appContext);
        });
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
