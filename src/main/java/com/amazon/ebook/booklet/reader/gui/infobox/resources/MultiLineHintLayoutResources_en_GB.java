/*
 * Gives en_GB multi-line hint layout margins as Integers: 0 horizontal and 2 vertical.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import java.util.ListResourceBundle;

public class MultiLineHintLayoutResources_en_GB extends ListResourceBundle
{
    private static final Object[][] contents =
    {
        {"horizontal.margin", new Integer( 0 )},
        {"vertical.margin",   new Integer( 2 )}
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
