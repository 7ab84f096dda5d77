package com.belnenex.orchestra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * Every entry point is a no-op or hands straight to the shared fallback with Symphony.STARTIO.
 */
public class StartIoPlatform {

    public static void initialize(Context context) { }

    public static void consent(Context context, boolean value) { }

    public static void showSplash(Context context, Bundle savedInstanceState) { }

    public static void showExit(Context context) { }

    /**
     * The int argument is forwarded unchanged as the fallback's last parameter.
     */
    public static void showStartIoInterstitial(Context context, Intent intent, int adType) {
        Symphony.displayLargeAdFallback(Symphony.STARTIO, context, intent, adType);
    }

    public static void showStartIoRectangle(LinearLayout linearLayout, int adType) {
        Symphony.displayMediumAdFallback(Symphony.STARTIO, linearLayout, adType);
    }

    public static void showStartIoBanner(LinearLayout linearLayout, int adType) {
        Symphony.displaySmallAdFallback(Symphony.STARTIO, linearLayout, adType);
    }

}
