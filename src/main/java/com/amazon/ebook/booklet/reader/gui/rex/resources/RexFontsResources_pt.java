/*
 * Holds two font-scaling values for the pt locale: a Double step fraction of 0.15 and an Integer
 * cap of 86, read via getObject and cast.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import java.util.ListResourceBundle;

public class RexFontsResources_pt extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =
    {
        {"percentage.per.step", new Double(0.15)},
        {"largest.font.size", new Integer(86)}
    };
}
