package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

/**
 * The RexFontsResources defines the font-size resource keys for the REX engine.
 */

public class RexFontsResources_de extends ListResourceBundle {

    //
    // IMPLEMENTATION - LISTRESOURCEBUNDLE METHODS
    //

    public Object[][] getContents() {
        // Each font step changes the size by 15 percent. For example, with three steps from 20 the
        // sizes run 20, 23, 26.45, and none may exceed 86.
        return contents;
    }

    //
    // IMPLEMENTATION - MEMBER VARIABLES
    //

    /**
     * The array of key-value pairs for the resource bundle
     */
    static final Object[][] contents = {
        { "percentage.per.step", new Double(0.15) },
        { "largest.font.size", new Integer(86) }, };
}
