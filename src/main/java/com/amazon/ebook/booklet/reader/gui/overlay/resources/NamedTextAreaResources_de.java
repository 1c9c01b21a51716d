/*
 * German resource bundle with a single entry, the three-dot string stored under
 * truncated.indicator.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class NamedTextAreaResources_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    private static final Object[][] contents = {
        {"truncated.indicator",         "..."},
    };
}
