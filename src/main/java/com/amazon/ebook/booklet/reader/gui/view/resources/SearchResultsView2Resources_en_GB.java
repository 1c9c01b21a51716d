/*
 * Supplies en_GB text, spacing and font settings for the search results view. It mixes a ready
 * font object under location.font with separate font name, size and type Integers.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The UI resources for the search results view.
 */
public class SearchResultsView2Resources_en_GB extends ListResourceBundle
{

    /**
     * contents is static, so location.font is fetched once at class initialization even though the
     * field is declared after this method. ListResourceBundle reads the array on first lookup.
     */
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * The resources for the results view.
     */
    private static Object[][] contents = {
            { "format.location", "Location {0}" },
            { "clearance.between.location.label.and.snippet", new Integer( 5 ) },
            { "close.label", "Close" },
            { "font.name", "Serif-aa" },
            { "prefix.length", new Integer( 70 ) },
            { "margin.right", new Integer( 40 ) },
            { "location.margin.top", new Integer( 14 ) },
            { "location.font", FontProvider.getInstance().getFont( 275 ) },
            { "location.string.font.size", new Integer( 18 ) },
            { "annotation.font.type", new Integer( 0 ) },
            { "location.string.font.type", new Integer( 1 ) },
            { "color.background", Colors.C },
            { "color.foreground", Colors.I }
    };

}
