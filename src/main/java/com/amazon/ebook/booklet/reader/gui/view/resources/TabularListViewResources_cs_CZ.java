package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * This bundle holds the sizing, colors and paging text for tabular list views.
 */
public class TabularListViewResources_cs_CZ extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        // The returned array is per-instance, but the int[] values inside it are handed out as
        // they are, with no copy.
        return contents;
    }

    /**
     * Each per-fontsize array has six entries, one for each font size step, so all the variants
     * must keep that length. The numeric suffixes choose an array by screen size. The 800 and 824
     * arrays match the default array. default.max.rows is 5, which is below default.num.rows at 6,
     * so the caller decides which of the two wins.
     */
    private Object[][] contents = new Object[][]
    {
        { "default.num.rows", new Integer(6) },

        /**
         * The default height of a cell.
         */
        { "default.cell.height", new Integer(127) },

        { "widget.cell.height", new Integer(75) },

        /**
         * The max number of rows.
         */
        { "default.max.rows", new Integer(5) },

        /**
         * The stroke width to give the pen for drawing thin lines.
         */
        { "thin.line.stroke", new Integer(1) },

        { "color.background", Colors.C },

        { "color.foreground", Colors.I },

        // The resource name for the shadow graphic.
        { "shadow.string", "Home_Pixel_Shadow.gif" },

        /**
         * The page info message.
         * Parameters: {@code {0}} the current page
         * {@code {1}} the number of pages
         */
        { "page.info", "Strana {0} z {1}" },

        /** default num rows for various fontsizes */

        { "default.num.rows.per.fontsize", new int[] { 6, 5, 4, 3, 3, 2 } },

        { "default.num.rows.per.fontsize.800", new int[] { 6, 5, 4, 3, 3, 2 } },

        { "default.num.rows.per.fontsize.600", new int[] { 4, 3, 3, 2, 2, 1 } },

        { "default.num.rows.per.fontsize.1200", new int[] { 8, 7, 6, 5, 4, 3 } },

        { "default.num.rows.per.fontsize.824", new int[] { 6, 5, 4, 3, 3, 2 } } };
}
