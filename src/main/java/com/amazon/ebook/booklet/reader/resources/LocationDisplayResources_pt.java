package com.amazon.ebook.booklet.reader.resources;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * LocationDisplayResources is used to retrieve various bits of information
 * about how location values should be displayed.  For example, this class
 * can be used to retrieve a NumberFormat for Locations which suits a
 * Locale/Region/Language.
 *
 */
public class LocationDisplayResources_pt extends ListResourceBundle {

    /**
     * The NumberFormat is built once, when the class initialises, and shared. NumberFormat is not
     * thread-safe, so calls that use it at the same time from several threads can interfere.
     */
    private static Object[][] contents = {
            {"location.number.format", createLocationNumberFormat()}
    };

    
    /**
     * Uses the integer format for the default locale at the moment this class initialises, not for
     * Portuguese.
     */
    private static NumberFormat createLocationNumberFormat() {
        // getIntegerInstance rounds fractional values to whole numbers.
        NumberFormat numFormat = NumberFormat.getIntegerInstance();
        // Locations are displayed without grouping separators.
        numFormat.setGroupingUsed(false);
        // Turning grouping off renders 12345 as "12345" instead of "12.345".
        return numFormat;
    }

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    protected Object[][] getContents() {
        return contents;
    }
}
