/*
 * Provides Spanish text, layout sizes, a font and colors for a search results view through a
 * ListResourceBundle whose table is built once, when the class initializes.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class SearchResultsView2Resources_es extends ListResourceBundle {

    /**
     * Hands back the same static array on every call, so the FontProvider font and the Colors
     * entries are shared by all lookups; numeric entries are Integer objects, so callers must cast
     * them as such.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Static and built once per class load, including the font taken from FontProvider.
     */
    private static Object[][] contents = {
        {"format.location", "Posición {0}"},
        {"clearance.between.location.label.and.snippet", new Integer(5)},
        {"close.label", "Cerrar"},
        {"font.name", "Serif-aa"},
        {"prefix.length", new Integer(70)},
        {"margin.right", new Integer(40)},
        {"location.margin.top", new Integer(14)},
        {"location.font", FontProvider.getInstance().getFont( 275 )},
        {"location.string.font.size", new Integer(18)},
        {"annotation.font.type", new Integer(0)},
        {"location.string.font.type", new Integer(1)},
        {"color.background", Colors.C},
        {"color.foreground", Colors.I},
    };
}
