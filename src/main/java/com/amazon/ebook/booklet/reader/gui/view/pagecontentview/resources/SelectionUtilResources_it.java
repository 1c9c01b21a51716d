/*
 * Italian-locale bundle with a single entry, the selection advance step of 10 stored as an
 * Integer.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class SelectionUtilResources_it extends ListResourceBundle
{
    @Override
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = new Object[][]
    {
        { "advance.x", new Integer (10) },
    };
}
