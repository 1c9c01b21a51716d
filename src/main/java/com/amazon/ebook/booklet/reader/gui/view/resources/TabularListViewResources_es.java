/*
 * Holds Spanish sizes, row counts and page text for tabular list views, with row-count arrays
 * selected by a screen-height suffix on the key.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Spanish row counts, sizes and strings for tabular list views.
 */
public class TabularListViewResources_es extends ListResourceBundle {

    /**
     * Returns the instance array itself, not a copy.
     */
    protected Object[][] getContents() {
        return contents;
    }

    /**
     * Each row-count array has six entries. The unsuffixed default and the 800 and 824 variants
     * hold equal values. page.info formats {0} as the current page and {1} as the total.
     */
    private Object[][] contents = {
        {"default.num.rows", new Integer(6)},
        {"default.cell.height", new Integer(127)},
        {"widget.cell.height", new Integer(75)},
        {"default.max.rows", new Integer(5)},
        {"thin.line.stroke", new Integer(1)},
        {"color.background", Colors.C},
        {"color.foreground", Colors.I},
        {"shadow.string", "Home_Pixel_Shadow.gif"},
        {"page.info", "Página {0} de {1}"},
        {"default.num.rows.per.fontsize", new int[] { 6, 5, 4, 3, 3, 2 }},

        // Rows per font size, keyed by screen height
        {"default.num.rows.per.fontsize.800", new int[] { 6, 5, 4, 3, 3, 2 }},
        {"default.num.rows.per.fontsize.600", new int[] { 4, 3, 3, 2, 2, 1 }},
        {"default.num.rows.per.fontsize.1200", new int[] { 8, 7, 6, 5, 4, 3 }},
        {"default.num.rows.per.fontsize.824", new int[] { 6, 5, 4, 3, 3, 2 }},
    };
}
