/*
 * Provides locale-neutral defaults for text utilities, namely an ellipsis character and three date
 * formatters; locale-specific bundles such as the _en one override some keys and fall back here
 * for the rest.
 */
package com.amazon.ebook.framework.resources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

public class TextUtilResources extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return textUtilDefaults;
    }

    static final Object[][] textUtilDefaults = new Object[][] { { "ellipses", new Character('\u2026') }, { "date.format", DateFormat.getDateInstance(DateFormat.LONG) },
            { "shorter.date.format", DateFormat.getDateInstance(DateFormat.MEDIUM) }, { "pub.date.format", new SimpleDateFormat("yyyy-MM-dd") } };
}
