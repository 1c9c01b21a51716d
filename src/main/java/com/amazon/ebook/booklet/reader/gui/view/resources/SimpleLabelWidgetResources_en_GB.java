/*
 * Holds two en_GB cursor measurements, as Integers, for a simple label widget.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class SimpleLabelWidgetResources_en_GB extends ListResourceBundle
{

    /**
     * Lookups must spell each key exactly as it appears here.
     */
    static final Object[][] contents = {

            { "cursor.height", new Integer( 5 ) },
            { "curosr.clearance.from.baseline", new Integer( 6 ) },
    };


    protected Object[][] getContents()
    {
        return contents;
    }

}
