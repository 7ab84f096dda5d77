// Stand-in for the AppLovin MAX SDK: only what MaxPlatform calls; no network, blank ads.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

/** A blank banner or rectangle view (SDK: RelativeLayout). */
public class MaxAdView extends FrameLayout {
    private static final MaxAd AD = new MaxAd() {
    };
    private static final MaxError ERROR = new MaxError() {
    };

    private static final long REFRESH_MS = 30_000;

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean loadStarted;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        this(adUnitId, context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts onAdLoaded for a non-empty ad unit id, else onAdLoadFailed. Only the first call on a
     * view starts loading: after a load the view refreshes on its own, and each refresh brings
     * onAdLoaded again, every REFRESH_MS.
     */
    public void loadAd() {
        if (loadStarted) {
            return;
        }
        loadStarted = true;
        deliver();
    }

    private void deliver() {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            MaxAdViewAdListener l = listener;
            if (l == null) {
                return;
            }
            if (ok) {
                l.onAdLoaded(AD);
                main.postDelayed(this::deliver, REFRESH_MS);
            } else {
                l.onAdLoadFailed(adUnitId, ERROR);
            }
        });
    }
}
