/*
 * Checks what the banner and rectangle slots hold after loading, calling Symphony and
 * AdMobPlatform straight on plain LinearLayout containers. Each test resets Symphony's statics
 * first, as they live on from test to test.
 */
package com.belnenex.orchestra;

import static com.belnenex.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import com.belnenex.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** What a network's banner and rectangle slots hold once their ad has loaded. */
@RunWith(RobolectricTestRunner.class)
public class AdSlotsTest {
    private Activity activity;

    @Before
    public void setUp() {
        SymphonyTest.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void maxBannerIsSizedInDpAndKeepsOneViewThroughRefreshes() throws Exception {
        // Both sizes are switched on and routed to code 8, whose section gives the banner and mrec
        // ids.
        Screens.start("{'operative':{'small':true,'medium':true},'networks':{'small':[8],'medium':[8]},"
                + "'max':{'banner':'b','mrec':'m'}}", "{}");
        LinearLayout small = new LinearLayout(activity);
        LinearLayout medium = new LinearLayout(activity);
        Symphony.displaySmallAd(small);
        Symphony.displayMediumAd(medium);
        idle();
        // xhdpi has density 2, so 180 px is a 90 dp height, which shows the banner height is
        // converted from dp.
        assertEquals(180, small.getChildAt(0).getLayoutParams().height);

        // A minute of fake time lets any refresh run. Each slot must still hold one child, so a
        // refresh reuses the view instead of adding another.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(1, small.getChildCount());
        assertEquals(1, medium.getChildCount());
    }

    @Test
    public void adMobRectangleLoadsTheMrecUnit() throws Exception {
        // No operative or networks sections are needed, since the rectangle is asked for directly.
        Screens.start("{'admob':{'mrec':'m'}}", "{}");
        LinearLayout medium = new LinearLayout(activity);
        AdMobPlatform.showAdMobRectangle(medium, -1);
        idle();
        assertEquals(1, medium.getChildCount());
    }
}
