/*
 * Supplies one shared integer NumberFormat for location numbers that prints digits without
 * grouping separators, so 12345 appears as 12345.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * Resources for displaying the location.
 */
public class LocationDisplayResources_es extends ListResourceBundle
{
    private static Object[][] contents =
        {
        { "location.number.format", createLocationNumberFormat() }
    };
    
    private static NumberFormat createLocationNumberFormat()
    {
        // Runs during class initialization and uses the JVM default locale, not this bundle's
        // locale.
        NumberFormat format = NumberFormat.getIntegerInstance();
        
        format.setGroupingUsed( false );
        
        return format;
    }
    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    protected Object[][] getContents ()
    {
        return contents;
    }

}
