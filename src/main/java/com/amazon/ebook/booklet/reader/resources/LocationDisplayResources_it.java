/*
 * Provides the number format used to display locations, built once when the class initializes.
 */
package com.amazon.ebook.booklet.reader.resources;

import java.text.NumberFormat;
import java.util.ListResourceBundle;

public class LocationDisplayResources_it extends ListResourceBundle
{
    private static Object[][] contents =
    {
        // number format for the locations; do NOT localize
        {"location.number.format",createNumberFormat()}       
    };
    
    /**
     * Uses the integer instance of the default locale, which rounds half-even, so 2.5 prints as 2.
     */
    private static NumberFormat createNumberFormat(){
      NumberFormat nf = NumberFormat.getIntegerInstance();
      // Without this line, grouping would insert separators, for example 12345 as 12.345 in an
      // Italian locale. With it, the output is 12345.
      nf.setGroupingUsed(false);
      return nf;
    }

    protected Object[][] getContents()
    {
        return contents;
    }
}
