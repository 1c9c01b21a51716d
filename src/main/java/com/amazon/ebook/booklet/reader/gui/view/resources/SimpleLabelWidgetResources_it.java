/*
 * Italian cursor height and the cursor's clearance from the baseline for the simple label widget,
 * stored as Integer values under those keys.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class SimpleLabelWidgetResources_it extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return CONTENTS;
    }

    static final Object[][] CONTENTS =
    {
        { "cursor.height", new Integer( 5 ) },
        { "curosr.clearance.from.baseline", new Integer( 6 ) },
    };
}
