/*
 * Holds a single background colour entry for the page content cursor handler; a lookup of any
 * other key falls through to the parent bundle chain.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageContentElementsCursorHandlerResources_en_GB extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents =
    {
        { "color.background", Colors.C } ,
    };
}
