/*
 * Tests Symphony's routing of ad requests: when the delay counters let an ad through, which
 * network code is tried and what happens after a failure, and when the open ad shows. Each test
 * resets the statics left by earlier tests, builds a plain Activity and an intent to CatalogView,
 * and configures Symphony through Screens.start and initialize. Whether an ad was waited for is
 * read from the intents the application records.
 */
package com.belnenex.orchestra;

import static com.belnenex.Screens.idle;
import static com.belnenex.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.belnenex.Screens;
import com.belnenex.views.BeginView;
import com.belnenex.views.CatalogView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Symphony's rules: which network is asked, when, and what happens after a failure. */
@RunWith(RobolectricTestRunner.class)
public class SymphonyTest {
    private Activity activity;
    private Intent next;

    /** Symphony's statics live on from test to test. */
    static void reset() {
        // Every value reset here is static, so a count, flag or dialog left by an earlier test
        // would change which call shows an ad.
        Symphony.largeAdDelayCount = Symphony.mediumAdDelayCount = Symphony.smallAdDelayCount = Symphony.openAdDelayCount = 0;
        Symphony.AppOpen.isShowingOpenAd = false;
        Tools.dialogList.clear();
    }

    @Before
    public void setUp() {
        reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        next = new Intent(activity, CatalogView.class);
    }

    /**
     * Each call replaces config and catalog and initializes again on the same activity, so one
     * test can try several configs in turn.
     */
    private void configure(String x) throws Exception {
        Screens.start(x, "{}");
        Symphony.initialize(activity);
        idle();
    }

    /** True when displayLargeAd navigated at once, without waiting for an ad. */
    private boolean navigatesAtOnce() {
        Symphony.displayLargeAd(activity, next);
        // Read before idling: an intent already there means displayLargeAd navigated without going
        // through an ad.
        boolean atOnce = started() != null;
        idle();
        // If it waited, the ad path must still start the next screen once the looper has run.
        if (!atOnce) assertNotNull("never navigated", started());
        return atOnce;
    }

    @Test
    public void delayCountsCallsThenResets() throws Exception {
        // With delay large set to 2, calls one and two navigate at once, call three waits for an
        // ad, and call four is skipped again, so the count starts over after an ad.
        configure("{'operative':{'large':true},'delay':{'large':2},'networks':{'large':[6]},'unity':{'app':'g'}}");
        assertTrue(navigatesAtOnce());
        assertTrue(navigatesAtOnce());
        assertFalse(navigatesAtOnce());
        assertTrue(navigatesAtOnce());
    }

    @Test
    public void noAdWhenOffUnknownOrFallbackExhausted() throws Exception {
        // The three configs give no ad for three reasons: large switched off, code 42 matching no
        // network, and code 8 with no ids whose fallback holds only that same code.
        configure("{'operative':{'large':false},'networks':{'large':[6]},'unity':{'app':'g'}}");
        assertTrue(navigatesAtOnce());
        configure("{'operative':{'large':true},'networks':{'large':[42]}}");
        assertTrue(navigatesAtOnce());
        configure("{'operative':{'large':true},'networks':{'large':[8]},'fallback':{'large':[8]}}");
        assertTrue(navigatesAtOnce());
        // No loading dialog stays in the shared list after these paths.
        assertTrue(Tools.dialogList.isEmpty());
    }

    @Test
    public void fallbackSkipsTheFailingCodeAndGoesOnInOrder() throws Exception {
        // MAX has no ids; the fallback skips its own code and takes Yandex before Unity.
        configure("{'operative':{'small':true},'networks':{'small':[8]},'fallback':{'small':[8,1,6]},"
                + "'yandex':{'banner':'b'},'unity':{'app':'g'}}");
        // The class of the one child added tells which network filled the slot.
        assertEquals("com.yandex.mobile.ads.banner.BannerAdView", smallAdShown());
        // AdMob and Meta have ids, but the app was not installed from the store: both hand on.
        configure("{'operative':{'small':true},'networks':{'small':[5]},'fallback':{'small':[5,3,1]},"
                + "'admob':{'banner':'b'},'meta':{'banner':'b'},'yandex':{'banner':'b'}}");
        assertEquals("com.yandex.mobile.ads.banner.BannerAdView", smallAdShown());
    }

    private String smallAdShown() {
        LinearLayout container = new LinearLayout(activity);
        Symphony.displaySmallAd(container);
        idle();
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0).getClass().getName();
    }

    @Test
    public void forwardAndBackwardAdsNeedTheirOwnFlag() throws Exception {
        // Large ads are on, but only the backward flag is set, and delay large 1 makes each
        // reached call count.
        configure("{'operative':{'large':true,'forward':false,'backward':true},'delay':{'large':1}}");
        Symphony.displayForwardAd(activity);
        // A count still at 0 shows the forward call never reached the large-ad path; the backward
        // call did and raised it to 1.
        assertEquals(0, Symphony.largeAdDelayCount);
        Symphony.displayBackwardAd(activity);
        assertEquals(1, Symphony.largeAdDelayCount);
    }

    @Test
    public void openAdShowsWhenTheAppComesBack() throws Exception {
        // The open slot goes to code 5 with code 2 as its fallback, and both have open ids.
        Screens.start("{'operative':{'open':true},'networks':{'open':[5]},'fallback':{'open':[2]},"
                + "'admob':{'open':'o'},'pangle':{'app':'a','open':'o'}}", "{}");
        // Building BeginView runs Symphony.initialize, which sets up the open-ad watcher as a real
        // launch does.
        Robolectric.buildActivity(BeginView.class).setup();
        idle();
        // Cleared after the launch so that only the return to the foreground below can set it.
        Symphony.AppOpen.isShowingOpenAd = false;

        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Moving the process lifecycle from CREATED to STARTED is how the app comes back to the
        // foreground.
        process.setCurrentState(Lifecycle.State.CREATED);
        process.setCurrentState(Lifecycle.State.STARTED);
        // Tasks run one at a time so the loop stops while the ad is showing, before its closing
        // also runs. Ten tasks bound the wait.
        for (int i = 0; i < 10 && !Symphony.AppOpen.isShowingOpenAd; i++)
            shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(Symphony.AppOpen.isShowingOpenAd);
        idle();
        // Once the looper is idle the ad has closed and the flag is cleared again.
        assertFalse(Symphony.AppOpen.isShowingOpenAd);
    }
}
