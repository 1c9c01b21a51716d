/*
 * Italian-locale defaults for a list widget: one column, page-break marking from row 0, a spacing
 * of 10 between rows and no vertical wrapping, each boxed as Integer or Boolean.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

public class ListWidgetResources_it extends ListResourceBundle
{
    static final Object[][] contents =
    {
        { "default.num.columns",       new Integer( 1 ) },
        { "default.row.to.start.marking.pagebreaks", new Integer( 0 ) },
        { "default.spacing.between.rows", new Integer( 10 ) },
        { "default.vertically.wrap",   new Boolean( false ) },
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
