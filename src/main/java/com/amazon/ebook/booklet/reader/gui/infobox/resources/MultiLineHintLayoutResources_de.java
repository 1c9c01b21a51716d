/*
 * Supplies German-locale horizontal and vertical margins for multi-line hint layout as Integer
 * values, served by ListResourceBundle from getContents.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import java.util.ListResourceBundle;

public class MultiLineHintLayoutResources_de extends ListResourceBundle {
    private static final Object[][] contents =
    {
        {"horizontal.margin", new Integer(0)},
        {"vertical.margin", new Integer(2)},
    };
    
    protected Object[][] getContents()
    { return contents; }
}
