/*
 * Replaces the two publication-info formatters with fixed English patterns for English locales;
 * every other widget key falls back to the parent WidgetsResources bundle.
 */
package com.amazon.ebook.framework.resources;

import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

public class WidgetsResources_en extends ListResourceBundle {

    /*
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        return englishWidgetFormats;

    }

    static final Object[][] englishWidgetFormats = new Object[][] {
    	{ "pub.info.date.format", new SimpleDateFormat("MMM d, yyyy")},
    	{ "pub.info.datetime.format", new SimpleDateFormat("MMM d, yyyy  hh:mm a") }
    };

}
