/*
 * Drives the funnel screens under Robolectric. Each step clicks a button, then follow opens the
 * screen that click started, as the system would, and the test checks its class. The config turns
 * settings.funnel on before any screen opens.
 */
package com.belnenex.funnel;

import static com.belnenex.Screens.follow;
import static com.belnenex.Screens.open;
import static com.belnenex.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.belnenex.R;
import com.belnenex.Screens;
import com.belnenex.views.BeginView;
import com.belnenex.views.CloseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The funnel: Started, Gender, Rate, Produce, Finished, then home. */
@RunWith(RobolectricTestRunner.class)
public class FunnelTest {
    @Before
    public void setUp() throws Exception {
        Screens.start("{'settings':{'funnel':true}}", "{}");
    }

    /** next is hidden behind the progress bar for four seconds, then shown. */
    private static void waitForNext(Activity screen) {
        assertEquals(View.GONE, screen.findViewById(R.id.next).getVisibility());
        // idleFor moves the main looper's fake clock on by four seconds and runs the tasks due by
        // then, which bring next out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.next).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void runsFromStartedToHome() throws Exception {
        Started started = open(Started.class, null);
        waitForNext(started);
        started.findViewById(R.id.next).performClick();

        Activity gender = follow();
        assertEquals(Gender.class, gender.getClass());
        gender.findViewById(R.id.female).performClick();

        Activity rate = follow();
        assertEquals(Rate.class, rate.getClass());
        rate.findViewById(R.id.rate).performClick();
        // The rate button starts the store intent at once. started() takes it off the queue, so
        // the follow below opens the screen started by next and not the store link.
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=after.school.dal"), store.getData());
        rate.findViewById(R.id.next).performClick();

        Activity produce = follow();
        assertEquals(Produce.class, produce.getClass());
        waitForNext(produce);
        produce.findViewById(R.id.next).performClick();

        Activity finished = follow();
        assertEquals(Finished.class, finished.getClass());
        // Finished has stored true under funnel_finished in the "prefs" file by the time it is
        // open.
        assertTrue(finished.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("funnel_finished", false));
        finished.findViewById(R.id.next).performClick();
        assertEquals(BeginView.class, follow().getClass());
    }

    @Test
    public void backOnStartedOpensCloseView() {
        open(Started.class, null).onBackPressed();
        // Only the started component is checked, not the intent's flags.
        assertEquals(CloseView.class.getName(), started().getComponent().getClassName());
    }
}
