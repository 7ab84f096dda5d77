/*
 * Opens CloseView, presses back to bring up its exit dialog and clicks the dialog's buttons,
 * checking the intent each one starts. Rate opens a store page and exit finishes the screen. Home
 * goes to the funnel's Started screen, or to BeginView once the funnel_finished preference is set.
 */
package com.belnenex.views;

import static com.belnenex.Screens.open;
import static com.belnenex.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnenex.R;
import com.belnenex.Screens;
import com.belnenex.funnel.Started;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The close screen and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class CloseTest {
    private static Dialog exitDialog(CloseView close) {
        close.onBackPressed();
        // Robolectric returns the most recently shown dialog, so each call yields the dialog from
        // this back press, not an earlier one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitFinishesTheTaskAndRateOpensTheStorePage() throws Exception {
        Screens.start("{}", "{}");
        CloseView close = open(CloseView.class, null);
        Dialog dialog = exitDialog(close);
        dialog.findViewById(R.id.rate).performClick();
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=after.school.dal"), store.getData());

        dialog.findViewById(R.id.exit).performClick();
        assertTrue(close.isFinishing());
    }

    @Test
    public void homeRunsTheFunnelUntilItIsFinished() throws Exception {
        // With funnel on, home's target depends only on the funnel_finished flag in the prefs
        // file.
        Screens.start("{'settings':{'funnel':true}}", "{}");
        CloseView close = open(CloseView.class, null);
        exitDialog(close).findViewById(R.id.home).performClick();
        assertEquals(Started.class.getName(), started().getComponent().getClassName());

        // commit() writes the flag before the next click reads it; the second back press shows a
        // fresh dialog.
        close.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("funnel_finished", true).commit();
        exitDialog(close).findViewById(R.id.home).performClick();
        assertEquals(BeginView.class.getName(), started().getComponent().getClassName());
    }
}
