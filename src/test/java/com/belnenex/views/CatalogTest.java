/*
 * Drives the catalog screens under Robolectric against one nested catalog: Maths is an object of
 * two arrays, Art an array with one subject, Music an empty array. Tests click rows and check the
 * screen reported next: an object opens a nested catalog, a non-empty array opens Parallel, an
 * empty array opens nothing, and an empty catalog shows noContent.
 */
package com.belnenex.views;

import static com.belnenex.Screens.follow;
import static com.belnenex.Screens.idle;
import static com.belnenex.Screens.open;
import static com.belnenex.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnenex.R;
import com.belnenex.Screens;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The home screen and the catalog of Symphony.catalog. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test; anEmptyCatalogShowsNoContent calls Screens.start again to
        // replace this catalog with an empty one.
        Screens.start("{}", "{'Maths':{'Algebra':[],'Geometry':[{'title':'Angles'}]},'Art':[{'title':'Colour'}],'Music':[]}");
    }

    static List<String> rows(Activity screen) {
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // RecyclerView creates its child rows only during layout, so without measure and layout
        // getChildCount would be 0; only rows that fit in the 1080x1920 box are read.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++)
            texts.add(((TextView) recycler.getChildAt(i).findViewById(R.id.guide_item_text)).getText().toString());
        return texts;
    }

    static View row(Activity screen, int position) {
        // Called only for its layout side effect; getChildAt indexes visible children, which match
        // adapter positions only while the list is not scrolled.
        rows(screen);
        return ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(position);
    }

    @Test
    public void homeStartOpensTheCatalogAndBackOpensCloseView() throws Exception {
        BeginView home = open(BeginView.class, null);
        home.findViewById(R.id.start).performClick();
        Activity catalog = follow();
        assertEquals(CatalogView.class, catalog.getClass());
        // The rows keep the order of the top-level keys in the catalog string.
        assertEquals(List.of("Maths", "Art", "Music"), rows(catalog));

        home.onBackPressed();
        assertEquals(CloseView.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void objectsOpenACatalogArraysTheSubjects() throws Exception {
        Activity catalog = open(CatalogView.class, null);
        row(catalog, 0).performClick();
        Activity nested = follow();
        // Maths is an object, so it opens another catalog of its keys; Algebra is listed even
        // though its array is empty.
        assertEquals(List.of("Algebra", "Geometry"), rows(nested));

        row(catalog, 1).performClick();
        Activity subjects = follow();
        assertEquals(Parallel.class, subjects.getClass());
        // Art is an array, so it opens Parallel with that array as a JSON string in the subjects
        // extra.
        assertEquals("Colour", new JSONArray(subjects.getIntent().getStringExtra("subjects")).getJSONObject(0).getString("title"));

        // Music is an empty array, so this click must start no screen.
        row(catalog, 2).performClick();
        idle();
        assertNull("an empty array opens nothing", started());
    }

    @Test
    public void anEmptyCatalogShowsNoContent() throws Exception {
        Screens.start("{}", "{}");
        Activity catalog = open(CatalogView.class, null);
        assertEquals(View.VISIBLE, catalog.findViewById(R.id.noContent).getVisibility());
        assertEquals(List.of(), rows(catalog));
    }
}
