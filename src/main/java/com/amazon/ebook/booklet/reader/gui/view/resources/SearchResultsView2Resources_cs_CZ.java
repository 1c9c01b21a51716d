package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * The resources used by the search results view that are internationalizable.
 *
 */
public class SearchResultsView2Resources_cs_CZ  extends ListResourceBundle {

    /**
     * {@inheritDoc}
     */
    protected Object[][] getContents() {
        // The field is static but not final, so something could reassign the array that every
        // instance returns.
        return contents;
    }

    /**
     * prefix.length is the number of characters of context kept before the highlighted match.
     * location.string.font.size and the type entries sit next to a ready-made location.font, and
     * which of them the view uses is decided by the reader. The FontProvider.getInstance() call runs when the
     * class initializes.
     */
    private static Object[][] contents = new Object[][] {
            // Format of the snippet location string. Parameters:
            // {@code {0}} the reader location
            { "format.location", "Pozice {0}" },

            // Clearance between the location and snippet.
            { "clearance.between.location.label.and.snippet", new Integer(5) },

            // Label for the current view's close button.
            { "close.label", "Zavřít" },

            // Font name for the search results.
            { "font.name", "Serif-aa" },

            // The length of the text prefix prior to highlighting in the
            // beginning of the snippet.
            { "prefix.length", new Integer(70) },

            // The right margin of the view.
            { "margin.right", new Integer(40) },

            // The top margin of the label displaying the location string.
            { "location.margin.top", new Integer(14) },

            // The font to be used for the location string.
            { "location.font", FontProvider.getInstance().getFont(275) },

            // The font size to be used for the location string.
            { "location.string.font.size", new Integer(18) },

            // The font type to be used for the annotation.
            { "annotation.font.type", new Integer(Font.PLAIN) },

            // The font type to be used for the location string.
            { "location.string.font.type", new Integer(Font.BOLD) },

            // The background color of this dialog.
            { "color.background", Colors.C },

            // The foreground color of this dialog.
            { "color.foreground", Colors.I }
    // end of contents
    };
}
