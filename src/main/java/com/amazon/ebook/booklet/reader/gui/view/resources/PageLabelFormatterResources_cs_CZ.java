package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

/**
 * The class used to initialize resources for the PageLabelFormatter class. These resources
 * have been separated from the UIResources for testability and modularity.
 * 
 */
public class PageLabelFormatterResources_cs_CZ extends ListResourceBundle
{
    /**
     * These patterns are plain Strings, so the formatter has to build its own MessageFormat from
     * them. Any literal apostrophe added to a translation would then need to be doubled.
     */
    protected Object[][] getContents()
    {
        // The static array is shared by all instances and is returned without a copy.
        return contents;
    }

    /**
     * format.page_and_location puts a bullet (U+2022) between page and location, and format.pages
     * puts an en dash (U+2013) between the first and last page. For example, (12, 14) gives
     * "Strany 12–14". The spoken variant uses a comma in place of the bullet. page.unknown takes
     * only the location, as {0}.
     */
    static final Object[][] contents = new Object[][]
    {
            /**
             * Format of the location label used for regular docs. Parameters: {@code {0}} the
             * reader location
             */
            {"format.location", "Pozice {0}"}, /**
                                                 * Format of the page label. Parameters: {@code {0}}
                                                 * the page number
                                                 */
            {"format.page", "Strana {0}"}, /**
                                             * Format of the page and location label. Parameters:
                                             * {@code {0}} the page number {@code {1}} the reader
                                             * location
                                             */
            {"format.page_and_location", "Strana {0} \u2022 Pozice {1}"}, /**
                                                                             * Format of the spoken
                                                                             * page label.
                                                                             * Parameters: {@code {0}}
                                                                             * the page number
                                                                             * {@code {1}} the reader
                                                                             * location
                                                                             */
            {"format.page_and_location.spoken", "Strana {0}, Pozice {1}"}, /**
                                                                             * Format of a page
                                                                             * range label.
                                                                             * Parameters:
                                                                             * {@code {0}} the first
                                                                             * page {@code {1}} the
                                                                             * last page
                                                                             */
            {"format.pages", "Strany {0}\u2013{1}"}, /**
                                                                             * Format of an unnumbered
                                                                             * page label. Parameters:
                                                                             * {@code {0}} the reader
                                                                             * location
                                                                             */
            {"page.unknown", "Neočíslovaná strana (Pozice {0})"},};
}
