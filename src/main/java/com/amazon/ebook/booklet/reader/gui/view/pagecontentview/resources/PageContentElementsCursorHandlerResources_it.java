/*
 * Italian-locale bundle holding only the cursor handler's background colour; any other key is
 * looked up in the parent bundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageContentElementsCursorHandlerResources_it extends ListResourceBundle {
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = new Object[][]{
            { "color.background", Colors.C },
    };
}
