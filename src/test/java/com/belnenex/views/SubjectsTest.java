/*
 * Opens Parallel with five subjects, A to E, and checks its list under different settings. It
 * covers where ad slots fall among the rows by frequency.collection, that a row click opens
 * ArticleView with that subject, and that the telegram button follows settings.telegram.
 */
package com.belnenex.views;

import static com.belnenex.Screens.open;
import static com.belnenex.Screens.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnenex.R;
import com.belnenex.Screens;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The list of subjects (Parallel). */
@RunWith(RobolectricTestRunner.class)
public class SubjectsTest {
    private static final String SUBJECTS = "[{'title':'A'},{'title':'B'},{'title':'C'},{'title':'D'},{'title':'E'}]";

    private static Parallel subjects() throws Exception {
        // The extra is the subjects array as a JSON string with standard double quotes.
        return open(Parallel.class, new Intent().putExtra("subjects", SUBJECTS.replace('\'', '"')));
    }

    /** The view types of the rows: 0 a subject, 1 an ad slot. */
    private static String rowTypes(Parallel screen) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
        StringBuilder types = new StringBuilder();
        // Reads types from the adapter, not from laid-out children, so every row counts, even
        // off-screen ones.
        for (int i = 0; i < adapter.getItemCount(); i++) types.append(adapter.getItemViewType(i));
        return types.toString();
    }

    @Test
    public void anAdSlotFollowsEveryCollectionOfSubjects() throws Exception {
        Screens.start("{'frequency':{'collection':2}}", "{}");
        // With collection 2 an ad follows A B and C D; E alone completes no collection, so no ad
        // ends the list: 0010010.
        assertEquals("0010010", rowTypes(subjects()));
        Screens.start("{'frequency':{}}", "{}");
        // Without collection a slot comes after three subjects: A B C, an ad, then D E with no
        // trailing ad, giving 000100.
        assertEquals("000100", rowTypes(subjects()));
        Screens.start("{'frequency':{'collection':0}}", "{}");
        // Zero turns ad slots off, leaving just the five subjects.
        assertEquals("00000", rowTypes(subjects()));
    }

    @Test
    public void aSubjectRowOpensItsArticle() throws Exception {
        Screens.start("{}", "{}");
        Parallel screen = subjects();
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        // Lays out so the rows exist as children; child 1 is B, since with the default frequency
        // no ad comes before it.
        recycler.layout(0, 0, 1080, 1920);
        recycler.getChildAt(1).performClick();
        Intent article = started();
        assertEquals(ArticleView.class.getName(), article.getComponent().getClassName());
        assertEquals("B", new JSONObject(article.getStringExtra("subject")).getString("title"));
    }

    @Test
    public void telegramOpensTheLinkOrIsHidden() throws Exception {
        Screens.start("{'settings':{'telegram':'https://t.me/example'}}", "{}");
        subjects().findViewById(R.id.telegram).performClick();
        Intent link = started();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://t.me/example"), link.getData());

        Screens.start("{}", "{}");
        // Without settings.telegram the button is hidden.
        assertEquals(View.GONE, subjects().findViewById(R.id.telegram).getVisibility());
    }
}
