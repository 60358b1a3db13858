/*
 * Robolectric tests on API 28 that check the resource IDs in R against the runtime resource table,
 * and that the transparent theme gives the window a translucent background. One test walks every
 * nested R class by reflection; the other sets the style on the application context and reads two
 * window attributes back.
 */
package com.alvilia.cc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 28)
public class RTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        Resources resources = context.getResources();
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // R fields are static, so the null receiver works.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                // Style names such as Theme.transparent show up in R as Theme_transparent, so dots
                // become underscores before the names are compared.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
            }
        }
        assertNotNull(resources.getDrawable(R.drawable.icon, null));
        try (InputStream raw = resources.openRawResource(R.raw.corona_map_view)) {
            // read() returns -1 only at end of stream, so the raw file has at least one byte.
            assertTrue(raw.read() >= 0);
        }
    }

    @Test
    public void transparentThemeIsTranslucent() {
        context.setTheme(R.style.Theme_transparent);
        TypedArray theme = context.obtainStyledAttributes(
                new int[] {android.R.attr.windowBackground, android.R.attr.windowIsTranslucent});
        // The -1 default shows when the attribute is missing; 0 is a fully transparent ARGB
        // colour.
        assertEquals(0, theme.getColor(0, -1));
        assertTrue(theme.getBoolean(1, false));
    }
}
