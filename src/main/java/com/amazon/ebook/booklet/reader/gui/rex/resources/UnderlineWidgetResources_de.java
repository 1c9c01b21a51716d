package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * The UnderlineWidgetResources defines underline widget properties.
 */

public class UnderlineWidgetResources_de extends ListResourceBundle {

    //
    // IMPLEMENTATION - LISTRESOURCEBUNDLE METHODS
    //

    public Object[][] getContents() {
        // The solid line is 5 high and the dotted line 1. Top and bottom margins add 1 and 0
        // around the line.
        return contents;
    }

    //
    // IMPLEMENTATION - MEMBER VARIABLES
    //

    /**
     * The array of key-value pairs for the resource bundle
     */
    static final Object[][] contents = { { "underline.widget.color", Colors.I },
            { "underline.widget.solid.line.height", new Integer(5) },
            { "underline.widget.dotted.line.height", new Integer(1) },
            { "underline.widget.top.margin", new Integer(1) },
            { "underline.widget.bottom.margin", new Integer(0) }, };
}
