/*
 * Routes requests for four ad kinds to the network platform classes, with every decision driven by
 * the static config JSON. The kinds are large (interstitial), medium rectangle, small banner and
 * app-open. Each public display call checks an operative flag and counts calls against a per-kind
 * delay. It then takes a network code from the kind's networks array and hands off with number -1.
 * Platform classes report failures back through the matching display...Fallback method, which
 * walks that kind's fallback array by index until a network takes over or the list runs out. Large
 * ads carry an optional Intent that is started once the ad path ends, and AppOpen shows open ads
 * when the app comes to the foreground.
 */
package com.belnenex.orchestra;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.json.JSONObject;

/**
 * Static dispatcher that picks an ad network for each ad kind ("large", "medium", "small", "open")
 * from the config. Networks are identified by the int codes below; any other code shows
 * nothing.
 */
public class Symphony {
    // JSON OBJECTS
    public static final String API = "WVVoU01HTklUVFpNZVRsNlpFaEtkRXh1YkdoWk1teDFXbGhTTWt4dVVuWmpRemc5";
    /**
     * Read afresh on every call, so edits take effect at the next display call; it must be filled
     * before initialize, because platforms such as UnityPlatform read their ids from it there.
     */
    public static JSONObject config = new JSONObject();
    public static JSONObject catalog = new JSONObject();
    // DELAY
    static int largeAdDelayCount = 0;
    /**
     * Per-kind call counters, static so one count is shared by every caller of that kind; each is
     * compared with the kind's delay entry before it is incremented, and reset to 0 only after an
     * ad is dispatched.
     */
    static int smallAdDelayCount = 0;
    static int mediumAdDelayCount = 0;
    static int openAdDelayCount = 0;
    // OPERATIVE NETWORKS
    static final int YANDEX = 1, PANGLE = 2, META = 3, IRONSRC = 4, ADMOB = 5, UNITY = 6, STARTIO = 7, MAX = 8;

    /**
     * Every platform is initialised unconditionally; each platform's own initialize decides
     * whether it has the config it needs. The open-ad watcher is created only when
     * "operative.open" is true. It needs the Application of an Activity, so context must be an
     * Activity or wrap one, because Tools.getActivity returns null otherwise.
     */
    public static void initialize(Context context) {

        // 1. MAX SDK
        MaxPlatform.initialize(context);

        // 2. PANGLE SDK
        PanglePlatform.initialize(context);

        // 3. META SDK
        MetaPlatform.initialize(context);

        // 4. YANDEX SDK
        YandexPlatform.initialize(context);

        // 5. STARTIO SDK
        StartIoPlatform.initialize(context);

        // 6. UNITY SDK
        UnityPlatform.initialize(context);

        // 7. ADMOB SDK
        AdMobPlatform.initialize(context);

        // 8. IRONSRC SDK
        IronSrcPlatform.initialize(context);

        // INITIALIZE OPEN AD
        if (JsonTools.boolFromObj("open", JsonTools.objFromObj("operative", config)))
            new AppOpen(Tools.getActivity(context).getApplication());
    }

    // USER CONSENT
    public static void consent(Context context, boolean granted) {
        // Only the Start.io platform receives the consent choice in this method; no other network
        // is told.
        StartIoPlatform.consent(context, granted);
    }

    // BACKWARD LEVEL AD
    public static void displayBackwardAd(Context context) {
        // Passes a null intent, so nothing is launched afterwards; the call must still clear
        // operative.large and the large-ad counter, which backward and forward calls advance
        // together.
        if (JsonTools.boolFromObj("backward", JsonTools.objFromObj("operative", config)))
            displayLargeAd(context, null);
    }

    // FORWARD LEVEL AD
    public static void displayForwardAd(Context context) {
        // Same gate as the backward call but on operative.forward; both feed the same large-ad
        // counter.
        if (JsonTools.boolFromObj("forward", JsonTools.objFromObj("operative", config)))
            displayLargeAd(context, null);
    }

    // INTERSTITIAL AD
    public static void displayLargeAd(Context context, Intent intent) {
        // When given, the intent is the screen to open once the ad path ends. It is started here
        // directly when large ads are off or the count is not reached; otherwise it is left to the
        // chosen platform's callbacks or the fallback chain.
        if (JsonTools.boolFromObj("large", JsonTools.objFromObj("operative", config))) {
            // Post-increment compares the old count. With delay 2, calls one and two see 0 and 1
            // and just start the intent, call three sees 2 and dispatches an ad, then the count
            // resets; delay 0 dispatches on every call.
            if (largeAdDelayCount++ == JsonTools.intFromObj("large", JsonTools.objFromObj("delay", config))) {
                // The -1 marks the primary pick, so a failure makes displayLargeAdFallback start
                // at fallback index 0.
                switch (JsonTools.randomIntFromArr(JsonTools.arrFromObj("large", JsonTools.objFromObj("networks", config)))) {
                    case YANDEX:
                        YandexPlatform.showYandexLargeAd(context, intent, -1);
                        break;
                    case PANGLE:
                        PanglePlatform.showPangleLargeAd(context, intent, -1);
                        break;
                    case META:
                        MetaPlatform.showMetaLargeAd(context, intent, -1);
                        break;
                    case IRONSRC:
                        IronSrcPlatform.showIronSrcLargeAd(context, intent, -1);
                        break;
                    case ADMOB:
                        AdMobPlatform.showAdMobLargeAd(context, intent, -1);
                        break;
                    case UNITY:
                        UnityPlatform.showUnityLargeAd(context, intent, -1);
                        break;
                    case STARTIO:
                        StartIoPlatform.showStartIoInterstitial(context, intent, -1);
                        break;
                    case MAX:
                        MaxPlatform.showMaxInterstitial(context, intent, -1);
                        break;
                    default:
                        // An unknown code shows nothing but still opens the intent, so the
                        // caller's navigation goes on.
                        if (intent != null)
                            context.startActivity(intent);
                }
                // The reset happens right after dispatch, before the platform's result arrives, so
                // a failed ad still restarts the count.
                largeAdDelayCount = 0;
            } else {
                if (intent != null)
                    context.startActivity(intent);
            }
        } else {
            if (intent != null)
                context.startActivity(intent);
        }
    }

    /**
     * Called by platform classes when a large ad fails or its network has no config; code is the
     * failing network and number the fallback index it was running, or -1 for the primary pick.
     */
    static void displayLargeAdFallback(int code, Context context, Intent intent, int number) {
        // Closes any loading dialog the failing platform opened before the next network is tried,
        // since that network may open its own.
        Tools.dismissDialog();
        // Example: fallback [5,6,2] with Unity (6) failing as the primary: number becomes 0 and
        // AdMob is tried. If AdMob then fails, index 1 is Unity again, which is allowed because
        // only the network that just failed is skipped.
        number++;
        if (number < JsonTools.arrFromObj("large", JsonTools.objFromObj("fallback", config)).length()) {
            // An entry equal to the failing code is skipped by recursing with the advanced index,
            // so [6,5] after a Unity failure goes straight to AdMob.
            if (JsonTools.arrFromObj("large", JsonTools.objFromObj("fallback", config)).optInt(number) != code) {
                switch (JsonTools.arrFromObj("large", JsonTools.objFromObj("fallback", config)).optInt(number)) {
                    case YANDEX:
                        YandexPlatform.showYandexLargeAd(context, intent, number);
                        break;
                    case PANGLE:
                        PanglePlatform.showPangleLargeAd(context, intent, number);
                        break;
                    case META:
                        MetaPlatform.showMetaLargeAd(context, intent, number);
                        break;
                    case IRONSRC:
                        IronSrcPlatform.showIronSrcLargeAd(context, intent, number);
                        break;
                    case ADMOB:
                        AdMobPlatform.showAdMobLargeAd(context, intent, number);
                        break;
                    case UNITY:
                        UnityPlatform.showUnityLargeAd(context, intent, number);
                        break;
                    case STARTIO:
                        StartIoPlatform.showStartIoInterstitial(context, intent, number);
                        break;
                    case MAX:
                        MaxPlatform.showMaxInterstitial(context, intent, number);
                        break;
                    default:
                        // An unknown code ends the chain and opens the intent.
                        if (intent != null)
                            context.startActivity(intent);
                        break;
                }
            } else displayLargeAdFallback(code, context, intent, number);
        } else {
            // Once the list is exhausted, the intent is started without any ad; with a null intent
            // the chain simply stops.
            if (intent != null) {
                Tools.dismissDialog();
                context.startActivity(intent);
            }
        }
    }

    // MEDIUM RECTANGLE AD
    public static void displayMediumAd(LinearLayout adContainer) {
        if (JsonTools.boolFromObj("medium", JsonTools.objFromObj("operative", config))) {
            if (mediumAdDelayCount++ == JsonTools.intFromObj("medium", JsonTools.objFromObj("delay", config))) {
                // Clearing before dispatch removes the old ad even if the new network later fails,
                // which leaves the container empty, since platforms add their view only after it
                // loads.
                adContainer.removeAllViews();
                switch (JsonTools.randomIntFromArr(JsonTools.arrFromObj("medium", JsonTools.objFromObj("networks", config)))) {
                    case YANDEX:
                        YandexPlatform.showYandexMediumAd(adContainer, -1);
                        break;
                    case PANGLE:
                        PanglePlatform.showPangleMediumAd(adContainer, -1);
                        break;
                    case META:
                        MetaPlatform.showMetaMediumAd(adContainer, -1);
                        break;
                    case IRONSRC:
                        IronSrcPlatform.showIronSrcRectangle(adContainer, -1);
                        break;
                    case ADMOB:
                        AdMobPlatform.showAdMobMediumAd(adContainer, -1);
                        break;
                    case UNITY:
                        UnityPlatform.showUnityRectangle(adContainer, -1);
                        break;
                    case STARTIO:
                        StartIoPlatform.showStartIoRectangle(adContainer, -1);
                        break;
                    case MAX:
                        MaxPlatform.showMaxMediumAd(adContainer, -1);
                        break;
                    // An unknown code leaves the container cleared and empty, but the count is
                    // still reset.
                    default:
                        break;
                }
                mediumAdDelayCount = 0;
            }
        }
    }

    /**
     * Same walk as displayLargeAdFallback but with no intent or dialog; when the fallback list
     * runs out, nothing more happens.
     */
    static void displayMediumAdFallback(int code, LinearLayout adContainer, int number) {
        number++;
        if (number < JsonTools.arrFromObj("medium", JsonTools.objFromObj("fallback", config)).length()) {
            if (JsonTools.arrFromObj("medium", JsonTools.objFromObj("fallback", config)).optInt(number) != code) {
                // Cleared only when a new network is actually dispatched, so skipped entries leave
                // the container as it is.
                adContainer.removeAllViews();
                switch (JsonTools.arrFromObj("medium", JsonTools.objFromObj("fallback", config)).optInt(number)) {
                    case YANDEX:
                        YandexPlatform.showYandexMediumAd(adContainer, number);
                        break;
                    case PANGLE:
                        PanglePlatform.showPangleMediumAd(adContainer, number);
                        break;
                    case META:
                        MetaPlatform.showMetaMediumAd(adContainer, number);
                        break;
                    case IRONSRC:
                        IronSrcPlatform.showIronSrcRectangle(adContainer, number);
                        break;
                    case ADMOB:
                        AdMobPlatform.showAdMobMediumAd(adContainer, number);
                        break;
                    case UNITY:
                        UnityPlatform.showUnityRectangle(adContainer, number);
                        break;
                    case STARTIO:
                        StartIoPlatform.showStartIoRectangle(adContainer, number);
                        break;
                    case MAX:
                        MaxPlatform.showMaxMediumAd(adContainer, number);
                        break;
                    default:
                        break;
                }
            }
            else displayMediumAdFallback(code, adContainer, number);
        }
    }

    // BANNER AD
    public static void displaySmallAd(LinearLayout adContainer) {
        // Same counting and dispatch as displayMediumAd, on the small keys, calling each
        // platform's banner method.
        if (JsonTools.boolFromObj("small", JsonTools.objFromObj("operative", config))) {
            if (smallAdDelayCount++ == JsonTools.intFromObj("small", JsonTools.objFromObj("delay", config))) {
                adContainer.removeAllViews();
                switch (JsonTools.randomIntFromArr(JsonTools.arrFromObj("small", JsonTools.objFromObj("networks", config)))) {
                    case YANDEX:
                        YandexPlatform.showYandexBanner(adContainer, -1);
                        break;
                    case PANGLE:
                        PanglePlatform.showPangleSmallAd(adContainer, -1);
                        break;
                    case META:
                        MetaPlatform.showMetaSmallAd(adContainer, -1);
                        break;
                    case IRONSRC:
                        IronSrcPlatform.showIronSrcBanner(adContainer, -1);
                        break;
                    case ADMOB:
                        AdMobPlatform.showAdMobSmallAd(adContainer, -1);
                        break;
                    case UNITY:
                        UnityPlatform.showUnityBanner(adContainer, -1);
                        break;
                    case STARTIO:
                        StartIoPlatform.showStartIoBanner(adContainer, -1);
                        break;
                    case MAX:
                        MaxPlatform.showMaxSmallAd(adContainer, -1);
                        break;
                    default:
                        break;
                }
                smallAdDelayCount = 0;
            }
        }
    }

    /**
     * Mirrors displayMediumAdFallback on the small fallback list.
     */
    static void displaySmallAdFallback(int code, LinearLayout adContainer, int number) {
        number++;
        if (number < JsonTools.arrFromObj("small", JsonTools.objFromObj("fallback", config)).length()) {
            if (JsonTools.arrFromObj("small", JsonTools.objFromObj("fallback", config)).optInt(number) != code) {
                adContainer.removeAllViews();
                switch (JsonTools.arrFromObj("small", JsonTools.objFromObj("fallback", config)).optInt(number)) {
                    case YANDEX:
                        YandexPlatform.showYandexBanner(adContainer, number);
                        break;
                    case PANGLE:
                        PanglePlatform.showPangleSmallAd(adContainer, number);
                        break;
                    case META:
                        MetaPlatform.showMetaSmallAd(adContainer, number);
                        break;
                    case IRONSRC:
                        IronSrcPlatform.showIronSrcBanner(adContainer, number);
                        break;
                    case ADMOB:
                        AdMobPlatform.showAdMobSmallAd(adContainer, number);
                        break;
                    case UNITY:
                        UnityPlatform.showUnityBanner(adContainer, number);
                        break;
                    case STARTIO:
                        StartIoPlatform.showStartIoBanner(adContainer, number);
                        break;
                    case MAX:
                        MaxPlatform.showMaxSmallAd(adContainer, number);
                        break;
                    default:
                        break;
                }
            }
            else displaySmallAdFallback(code, adContainer, number);
        }
    }

    // INTERNAL CLASS
    static class AppOpen implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
        /**
         * The last Activity seen starting or resuming, which open ads are shown on. The
         * destruction of any activity sets it to null, even one that is not current, until the
         * next start or resume.
         */
        private Activity currentActivity;
        /**
         * While true, neither the ON_START observer nor displayOpenAdFallback starts another open
         * ad.
         */
        public static boolean isShowingOpenAd;

        /**
         * Registering with the Application keeps currentActivity up to date across all activities.
         * The ProcessLifecycleOwner observer gets ON_START when the app as a whole comes to the
         * foreground, not on every activity switch.
         */
        public AppOpen(Application app) {
            app.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(
                    (LifecycleEventObserver) (source, event) -> {
                        if (event == Lifecycle.Event.ON_START) {
                            if (currentActivity != null) {
                                if (!isShowingOpenAd) {
                                    // Only the presence of a networks object is checked here;
                                    // operative.open was already checked when initialize built
                                    // this watcher.
                                    if (JsonTools.exist("networks", config)) {
                                        // Same post-increment rule as the other kinds: with an
                                        // open delay of 1, the first foreground skips and the
                                        // second shows.
                                        if (openAdDelayCount++ == JsonTools.intFromObj("open", JsonTools.objFromObj("delay", config))) {
                                            // Only Pangle and AdMob can show open ads; other codes
                                            // skip this foreground but still reset the count.
                                            switch (JsonTools.randomIntFromArr(JsonTools.arrFromObj("open", JsonTools.objFromObj("networks", config)))) {
                                                case PANGLE:
                                                    PanglePlatform.showPangleOpenAd(currentActivity, -1);
                                                    break;
                                                case ADMOB:
                                                    AdMobPlatform.showAdMobOpenAd(currentActivity, -1);
                                                    break;
                                                default:
                                                    break;
                                            }
                                            openAdDelayCount = 0;
                                        }
                                    }
                                }
                            }
                        }
                    });
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Both start and resume update the reference, so the Activity most recently brought
            // forward is used.
            currentActivity = activity;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
        }
        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            currentActivity = null;
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}
        @Override
        public void onActivityPaused(@NonNull Activity activity) {}
        @Override
        public void onActivityStopped(@NonNull Activity activity) {}
        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}
    }

    /**
     * Walks the open fallback list like the other kinds, but also stops once an open ad is already
     * showing; codes other than Pangle and AdMob end the chain silently.
     */
    static void displayOpenAdFallback(int code, Activity activity, int number) {
        number++;
        if (number < JsonTools.arrFromObj("open", JsonTools.objFromObj("fallback", config)).length() && !AppOpen.isShowingOpenAd) {
            if (JsonTools.arrFromObj("open", JsonTools.objFromObj("fallback", config)).optInt(number) != code) {
                switch (JsonTools.arrFromObj("open", JsonTools.objFromObj("fallback", config)).optInt(number)) {
                    case PANGLE:
                        PanglePlatform.showPangleOpenAd(activity, number);
                        break;
                    case ADMOB:
                        AdMobPlatform.showAdMobOpenAd(activity, number);
                        break;
                }
            }
            else displayOpenAdFallback(code, activity, number);
        }
    }

}
