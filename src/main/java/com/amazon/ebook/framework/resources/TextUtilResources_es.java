package com.amazon.ebook.framework.resources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ListResourceBundle;

/**
 * Text utility formatting for the Spanish locale.
 */
public class TextUtilResources_es extends ListResourceBundle
{

    /**
     * Returns the contents of this resource as an object array for the super
     * class
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The DateFormat instances are built once using the JVM default locale, not es. Java format
     * objects are not thread-safe, so callers sharing them need to synchronise. The publication
     * date format is fixed, for example 2010-03-07.
     */
    final static Object[][] contents = {
            { "ellipses", new Character('\u2026') },
            { "date.format", DateFormat.getDateInstance(DateFormat.MEDIUM) },
            { "shorter.date.format", 
                DateFormat.getDateInstance(DateFormat.MEDIUM) },
            { "pub.date.format", new SimpleDateFormat("yyyy-MM-dd") }, };  
}
