package com.amazon.ebook.booklet.reader.resources;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

/**
 * Resource bundle for the LocationDisplay classes.
 *
 */

public class LocationDisplayResources_de extends ListResourceBundle {

    /**
     * The contents of the resource bundle are defined here.
     */
    private static Object[][] contents = {
        {"location.number.format", createLocationNumberFormat()},  // The format to represent a scalar (1D) location.
    };

    /**
     * Create the NumberFormat used to format scalar location numbers, with
     * grouping disabled.
     */
    private static NumberFormat createLocationNumberFormat() {
        // The integer instance rounds any fraction away. With grouping off, location 12345 is
        // shown as "12345", not "12.345" as the German default would show it.
        final NumberFormat locNumberFormat = NumberFormat.getIntegerInstance ();
        locNumberFormat.setGroupingUsed(false);
        return locNumberFormat;
    }



    /**
     * <p>The contents of the resource bundle are return.</p>
     */
    protected Object[][] getContents(){
        // The NumberFormat is created once and shared. NumberFormat is not synchronized, so
        // callers on more than one thread must not use it at the same time.
        return contents;
    }
}
