/*
 * Holds en_GB MessageFormat patterns for page and location labels.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

/**
 * With 12 and 340, format.page_and_location gives "Page 12 • Location 340". The spoken form puts a
 * comma where the bullet is, and format.pages joins its two bounds with an en dash.
 */
public class PageLabelFormatterResources_en_GB extends ListResourceBundle
{
    /**
     * The static resources for the UI.
     */
    static final Object[][] contents = {
            { "format.location", "Location {0}" },
            { "format.page", "Page {0}" },
            { "format.page_and_location", "Page {0} \u2022 Location {1}" },
            { "format.page_and_location.spoken", "Page {0}, Location {1}" },
            { "format.pages", "Pages {0}\u2013{1}" },
            { "page.unknown", "Unnumbered Page (Location {0})" }
    };


    protected Object[][] getContents()
    {
        return contents;
    }

}
