/*
 * Supplies the en_GB link text, font style and font size step for a manage-collections link.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class ManageCollectionsWidgetResources_en_GB extends ListResourceBundle {
    /**
     * Java allows the trailing comma after the last row, and it adds no empty entry.
     */
    static final Object[][] contents = new Object[][] {
      { "manage.collections.link", "Manage your collections for this book" },
      { "font.style", new Integer(1) },
      { "steps.away.from.current.font.size", new Integer(1) },
    };

    protected Object[][] getContents() {
        return contents;
    }
}
