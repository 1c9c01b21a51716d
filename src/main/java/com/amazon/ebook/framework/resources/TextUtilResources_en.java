/*
 * Gives English overrides for date.format and shorter.date.format. getBundle makes
 * TextUtilResources this bundle's parent, so ellipses and pub.date.format still resolve from that
 * parent.
 */
package com.amazon.ebook.framework.resources;

import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

/**
 * English date formats for the text utility resources.
 */
public class TextUtilResources_en extends ListResourceBundle {
    final static Object[][] englishDateFormats = {
        { "date.format", new SimpleDateFormat("EEE, MMM d, yyyy")},
        { "shorter.date.format", new SimpleDateFormat("MMM d, yyyy")},
    };
    
    /**
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        return englishDateFormats;
    }    
}
