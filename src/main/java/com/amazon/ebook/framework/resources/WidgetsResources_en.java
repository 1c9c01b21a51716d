/*
 * Gives English date and date-time patterns that replace pub.info.date.format and
 * pub.info.datetime.format from WidgetsResources. Every other key falls back to that parent bundle
 * for lookups through getBundle. The hh:mm a pattern gives a 12-hour time with an AM/PM marker.
 */
package com.amazon.ebook.framework.resources;

import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

public class WidgetsResources_en extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        return englishWidgetFormats;
    }

    /**
     * English date formats for the publication info widget.
     */
    final static Object[][] englishWidgetFormats = {
        { "pub.info.date.format", new SimpleDateFormat("MMM d, yyyy")},
        { "pub.info.datetime.format", new SimpleDateFormat("MMM d, yyyy  hh:mm a") },
    };
}
