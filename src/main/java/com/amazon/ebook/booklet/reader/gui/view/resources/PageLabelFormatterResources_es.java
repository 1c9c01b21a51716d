/*
 * Supplies Spanish page and location label patterns as a ListResourceBundle, whose {0} and {1}
 * placeholders are filled with the caller's numbers.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

public class PageLabelFormatterResources_es extends ListResourceBundle {

    /**
     * Two-argument patterns take the page as {0} and the location as {1}, while format.pages takes
     * the first and last page.
     */
    static final Object[][] contents = {
            { "format.location", "Posición {0}" },
            { "format.page", "Página {0}" },
            { "format.page_and_location", "Página {0} • Posición {1}" },
            { "format.page_and_location.spoken", "Página {0}, Posición {1}" },
            { "format.pages", "Páginas {0}–{1}" },
            { "page.unknown", "Página sin número (Posición {0})" },
    };

    protected Object[][] getContents() {
        return contents;
    }

}
