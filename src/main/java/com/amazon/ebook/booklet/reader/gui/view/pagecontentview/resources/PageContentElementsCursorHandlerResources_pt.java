/*
 * Gives the page content element cursor handler one Portuguese resource, the background color,
 * which getContents returns from the static table for key lookup.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resource file for <code>PageContentElementsCursorHandler</code>.
 */
public class PageContentElementsCursorHandlerResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {"color.background", Colors.C},
    };
}
