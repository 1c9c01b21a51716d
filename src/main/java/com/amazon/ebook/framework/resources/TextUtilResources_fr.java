package com.amazon.ebook.framework.resources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

/*
This class is part of TextUtil and contains any locale-specific characters or data conversions.
*/

public class TextUtilResources_fr extends ListResourceBundle {

    /**
     * Returns the shared static array, so the format objects in it are the same instances for
     * every caller.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * DateFormat and SimpleDateFormat instances are stored once and shared; these classes are not
     * synchronized, so concurrent formatting through one entry can interfere. The date formats
     * come from DateFormat.getDateInstance without a locale, so they follow the JVM default locale
     * rather than French. Only pub.date.format has a fixed pattern.
     */
    static final Object[][] contents = {
            {"ellipses", new Character('\u2026')},       // Ellipsis character "..."
            {"date.format", DateFormat.getDateInstance(DateFormat.LONG)},
            {"shorter.date.format", DateFormat.getDateInstance(DateFormat.MEDIUM)},
            {"pub.date.format", new SimpleDateFormat("yyyy-MM-dd")}
    };

}
