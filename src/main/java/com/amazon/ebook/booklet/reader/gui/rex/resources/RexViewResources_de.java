/*
 * German bundle of layout numbers for the book view: margins on all four sides and a footer y
 * offset, each a boxed Integer to read with getObject.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

/**
 * A {@link ListResourceBundle} for RexView properties.
 */
public class RexViewResources_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * The array of key-value pairs.
     */
    static final Object[][] contents = {
        { "view.top.margin", new Integer(30) },
        { "view.bottom.margin", new Integer(20) },
        { "view.left.margin", new Integer(30) },
        { "view.right.margin", new Integer(30) },
        { "footer.y.offset", new Integer(20) },
    };
}
