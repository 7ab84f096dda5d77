/*
 * Checks under Robolectric that each resource the app package defines resolves by name to the id
 * held by the matching field of R, going through every nested class of R.
 */
package com.belnenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    /** Every resource the app defines resolves by name to the id the committed R.java gives it. */
    @Test
    public void appResourcesKeepTheIdsOfR() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int defined = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // styleable holds attribute arrays and indexes, not resource ids, so it is skipped.
            if (type == R.styleable.class) continue;
            for (Field field : type.getFields()) {
                int id = res.getIdentifier(field.getName(), type.getSimpleName(), "after.school.dal");
                if (id == 0) continue;
                assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                defined++;
            }
        }
        // Fails if almost nothing resolves, so zero matches cannot pass.
        assertTrue("app resources found: " + defined, defined >= 90);
    }
}
