/*
 * Replaces the two display date formats with fixed English patterns for English locales; ellipses
 * and pub.date.format still come from the parent TextUtilResources bundle.
 */
package com.amazon.ebook.framework.resources;

import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

public class TextUtilResources_en extends ListResourceBundle
{

    @Override
    public Object[][] getContents() {
        return englishDateFormats;
    }

    static final Object[][] englishDateFormats = new Object[][] {
    	{ "date.format", new SimpleDateFormat("EEE, MMM d, yyyy")},
    	{ "shorter.date.format", new SimpleDateFormat("MMM d, yyyy")} 
    };
}
