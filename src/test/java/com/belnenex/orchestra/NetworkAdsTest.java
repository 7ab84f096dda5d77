/*
 * Runs one scenario per network row. The config switches large, medium and small on, routes all
 * three to the row's code and puts the row's id section under its name. The test then initializes
 * Symphony, asks for a large ad in front of a navigation and for both banners, and checks that the
 * navigation waits for the ad and that each slot gets a view.
 */
package com.belnenex.orchestra;

import static com.belnenex.Screens.idle;
import static com.belnenex.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.belnenex.Screens;
import com.belnenex.views.CatalogView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** Each network that can show here, reached through Symphony as the screens call it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class NetworkAdsTest {
    /**
     * Each row is the config key, the code used in networks and that key's section, with ' for ".
     * {0} names each run after its network.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> networks() {
        return Arrays.asList(new Object[][]{
                {"max", 8, "{'interstitial':'i','banner':'b','mrec':'m'}"},
                {"pangle", 2, "{'app':'a','interstitial':'i','banner':'b','mrec':'m'}"},
                {"ironsrc", 4, "{'app':'k'}"},
                {"unity", 6, "{'app':'g'}"},
                {"yandex", 1, "{'interstitial':'i','banner':'b'}"},
        });
    }

    private final String name;
    private final int code;
    private final String section;

    public NetworkAdsTest(String name, int code, String section) {
        this.name = name;
        this.code = code;
        this.section = section;
    }

    @Before
    public void configure() throws Exception {
        SymphonyTest.reset();
        // For example the unity row gives networks large, medium and small set to [6] and
        // 'unity':{'app':'g'}.
        Screens.start("{'operative':{'large':true,'medium':true,'small':true},"
                + "'networks':{'large':[" + code + "],'medium':[" + code + "],'small':[" + code + "]},"
                + "'" + name + "':" + section + "}", "{}");
    }

    @Test
    public void largeAdNavigatesAfterDismissalAndBannersFillTheirSlots() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Symphony.initialize(activity);
        idle();
        // Drops any intent started during initialization, so the next started() sees only what
        // displayLargeAd starts.
        started();

        Intent next = new Intent(activity, CatalogView.class);
        Symphony.displayLargeAd(activity, next);
        // Nothing may be started before the looper runs. Idling lets the ad load, show and close,
        // and only then is next started.
        assertNull("navigated before the ad", started());
        idle();
        assertEquals(next.getComponent(), started().getComponent());

        LinearLayout small = new LinearLayout(activity);
        LinearLayout medium = new LinearLayout(activity);
        Symphony.displaySmallAd(small);
        Symphony.displayMediumAd(medium);
        idle();
        assertEquals(1, small.getChildCount());
        assertEquals(1, medium.getChildCount());
    }
}
