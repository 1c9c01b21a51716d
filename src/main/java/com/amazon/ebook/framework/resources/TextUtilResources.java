/*
 * Provides the default ellipsis character and date formats for text utilities. A locale bundle
 * such as TextUtilResources_en overrides the matching keys.
 */
package com.amazon.ebook.framework.resources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

/**
 * Default text utility resources: the ellipsis character and date formats.
 */
public class TextUtilResources extends ListResourceBundle {
    /**
     * Both DateFormat entries take the JVM default locale at class initialization, not the locale
     * a bundle lookup asks for.
     */
    final static Object[][] textUtilDefaults = {
        { "ellipses", new Character('\u2026') },
        
        { "date.format", DateFormat.getDateInstance(DateFormat.LONG)},
        { "shorter.date.format", DateFormat.getDateInstance(DateFormat.MEDIUM)},
        { "pub.date.format", new SimpleDateFormat("yyyy-MM-dd") },
    };
    
    /**
     * {@inheritDoc}
     */
    public Object[][] getContents() {
        return textUtilDefaults;
    }    
}
