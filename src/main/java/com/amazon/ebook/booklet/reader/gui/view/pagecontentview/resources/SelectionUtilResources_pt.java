/*
 * Holds one Portuguese resource for selection handling: advance.x, an Integer of 10, which
 * getContents returns from the static table.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

/**
 * Resource file for <code>SelectionUtil</code>.
 */
public class SelectionUtilResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {"advance.x", new Integer(10)}
    };
}
