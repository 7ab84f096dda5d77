/*
 * Gives the same entry-point shape as the other platforms, but each method either does nothing or
 * passes its arguments straight to a Symphony fallback tagged Symphony.STARTIO.
 */
package com.belnenex.orchestra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * Every entry point is a no-op or hands straight to the shared fallback with Symphony.STARTIO.
 */
public class StartIoPlatform {

    /**
     * Initialize, consent, splash and exit have empty bodies, so calls to them have no effect.
     */
    public static void initialize(Context context) { }

    public static void consent(Context context, boolean granted) { }

    public static void showSplash(Context context, Bundle savedInstanceState) { }

    public static void showExit(Context context) { }

    /**
     * The number argument is passed through as the fallback index, along with the context and
     * intent.
     */
    public static void showStartIoInterstitial(Context context, Intent intent, int number) {
        Symphony.displayLargeAdFallback(Symphony.STARTIO, context, intent, number);
    }

    public static void showStartIoRectangle(LinearLayout linearLayout, int number) {
        Symphony.displayMediumAdFallback(Symphony.STARTIO, linearLayout, number);
    }

    public static void showStartIoBanner(LinearLayout linearLayout, int number) {
        Symphony.displaySmallAdFallback(Symphony.STARTIO, linearLayout, number);
    }

}
