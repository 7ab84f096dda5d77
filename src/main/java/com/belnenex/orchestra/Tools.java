/*
 * Static helpers for the ad code. They cover finding the Activity behind a Context, a shared list
 * of loading dialogs, adaptive banner sizing, installer, network and package checks, immersive
 * mode and a triple Base64 decode. Platforms open the loading dialogs before interstitials, and
 * Symphony closes them on fallback. All of the helpers are stateless except dialogList, which
 * initDialog fills and dismissDialog empties.
 */
package com.belnenex.orchestra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.google.android.gms.ads.AdSize;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public class Tools {
    // TOOLS
    public static void hideSystemUI(Activity activity) {
        // Immersive sticky: the status and navigation bars hide, a swipe shows them briefly, and
        // the layout-stable flags keep content from resizing when they toggle.
        int flags = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Walks the ContextWrapper base chain until it meets an Activity. An Application context ends
     * at a base that is not a wrapper, so it returns null, as it does for null input.
     */
    public static Activity getActivity(Context context) {
        if (context == null) return null;
        else if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return getActivity(((ContextWrapper) context).getBaseContext());
            }
        }
        return null;
    }

    public static void initDialog(Context context) {
        // Must run on a thread with a Looper, since the no-argument Handler below binds to the
        // current thread's looper.
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Page Loading, Please Wait…");
        pd.setCancelable(false);
        pd.show();
        dialogList.add(pd);
        // After 25000 ms the dialog closes by itself even if no ad callback arrives; it stays in
        // dialogList until the next dismissDialog.
        new Handler().postDelayed(pd::dismiss, 25000);
    }

    /**
     * Holds every dialog from initDialog, so dismissDialog can close all of them at once,
     * whichever platform opened them.
     */
    public static final ArrayList<ProgressDialog> dialogList = new ArrayList<>();
    public static void dismissDialog() {
        for (ProgressDialog progressDialog : dialogList)
            progressDialog.dismiss();
        dialogList.clear();
    }

    /**
     * True only when the package manager names an installer from the two-entry list; a null
     * installer, as with a sideloaded install, gives false.
     */
    public static boolean isInstallerLegit(Context context) {
        ArrayList<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && validInstallers.contains(installer);
    }

    public static AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Width in dp: 1080 px at density 2.75 gives 392.7, truncated to 392, which is the width
        // the adaptive anchored banner size is computed for.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * The lint check is suppressed, so the app must hold ACCESS_NETWORK_STATE itself.
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true at the first network whose state is CONNECTED; with no networks it returns
        // false.
        for (Network network : cm.getAllNetworks()) {
            if (cm.getNetworkInfo(network).getState().equals(NetworkInfo.State.CONNECTED)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            // Throws NameNotFoundException for an unknown package, which lands in the catch and
            // yields false; an installed but disabled app also gives false through ai.enabled.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            ApplicationInfo ai = pm.getApplicationInfo( packageName, 0);
            return ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String decode(String s) {
        // Applies Base64 decoding three times, each pass feeding its text output to the next;
        // malformed input makes Base64.decode throw IllegalArgumentException.
        return decodeBase64(decodeBase64(decodeBase64(s)));
    }
    public static String decodeBase64(String s) {
        // The bytes are turned into text with the platform default charset.
        return new String(Base64.decode(s.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
    }

}
