package com.amazon.ebook.booklet.reader.resources;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * Resources for LocationDisplay
 */
public class LocationDisplayResources_en_GB extends ListResourceBundle
{
    /** The contents of this resource bundle array of key-value pairs **/
    private static Object[][] contents = 
    {
        {
            "location.number.format",
            createLocationNumberFormat()
        }
    };

    /**
     * We don't want the raw location numbers to show
     * group separators (,) - eg we want Location 1,234 to actually be "Location 1234"
     */
    private static NumberFormat createLocationNumberFormat() {
        // getIntegerInstance follows the default locale and rounds fractions half-even to a whole
        // number. The format is built once and shared by all lookups, and NumberFormat is not
        // synchronized.
        NumberFormat locationNumberFormat = NumberFormat.getIntegerInstance();
        locationNumberFormat.setGroupingUsed(false);
        return locationNumberFormat;
    }

    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
