/*
 * Supplies the Italian row counts, cell heights, line stroke, colours, shadow image name and page
 * label for the tabular list view.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import java.util.ListResourceBundle;

/**
 * Italian tabular list layout; rows per font size are indexed by font size step.
 */
public class TabularListViewResources_it extends ListResourceBundle{
    protected Object[][] getContents() {
        // Returns the instance array, which each bundle instance builds for itself.
        return contents;
    }

    /**
     * Each per-fontsize array holds six entries, one per font size step, and each numeric suffix
     * names a variant. At step 2, ".600" gives 3 rows and ".1200" gives 6, while ".800" and ".824"
     * match the unsuffixed array. Arguments 3 and 10 in "page.info" give "Pagina 3 di 10".
     */
    private Object[][] contents = new Object[][] { 
        { "default.num.rows",new Integer(6)},
        { "default.cell.height",new Integer(127)},
        { "widget.cell.height",new Integer(75)},
        { "default.max.rows",new Integer(5)},
        { "thin.line.stroke",new Integer(1)},
        
        { "color.background", com.amazon.ebook.framework.gui.Colors.C },
        { "color.foreground", com.amazon.ebook.framework.gui.Colors.I },
        
        { "shadow.string","Home_Pixel_Shadow.gif"},
        { "page.info","Pagina {0} di {1}" },
        { "default.num.rows.per.fontsize", new int[]{ 6, 5, 4, 3, 3, 2 } },
        { "default.num.rows.per.fontsize.800", new int[]{ 6, 5, 4, 3, 3, 2 } },
        { "default.num.rows.per.fontsize.600", new int[]{ 4, 3, 3, 2, 2, 1 } },
        { "default.num.rows.per.fontsize.1200", new int[]{ 8, 7, 6, 5, 4, 3 } },
        { "default.num.rows.per.fontsize.824", new int[]{ 6, 5, 4, 3, 3, 2 } },
    };
}
