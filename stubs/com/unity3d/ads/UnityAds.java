// Stand-in for the Unity Ads SDK: only what UnityPlatform calls; no network, blank ads.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Static API. Loads succeed once initialize ran with a non-empty game id. */
public class UnityAds {

    private static boolean initialised;

    public static void initialize(Context context, String gameId, boolean testMode) {
        if (gameId != null && !gameId.isEmpty()) initialised = true;
    }

    /** Not called by the app; BannerView, in another package, needs it to know whether loads succeed. */
    public static boolean isInitialized() {
        return initialised;
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (initialised) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsAdLoaded(placementId));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsFailedToLoad(placementId,
                    UnityAdsLoadError.INITIALIZE_FAILED, "Unity Ads stand-in: initialize was not called with a game id"));
        }
    }

    /** Reports show start, then show complete, each as its own posted step. */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onUnityAdsShowStart(placementId));
        main.post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }

    public enum UnityAdsShowError {
        INTERNAL_ERROR
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED
    }
}
