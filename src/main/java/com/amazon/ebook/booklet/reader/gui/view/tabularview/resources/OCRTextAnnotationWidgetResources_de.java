package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Font;
import java.util.ListResourceBundle;

/** Internationalized resources used by the OCR text representation widget.
 *
 */
public class OCRTextAnnotationWidgetResources_de extends ListResourceBundle {

    /** The contents of the resource bundle are defined here. */
    static final Object[][] contents = {
        // Text style.
        {"font.name", "Serif-aa"},
        {"font.type", new Integer(Font.PLAIN)},
        // Text color.
        {"color.foreground", Colors.I},
        // Bottom margin.
        {"margin.bottom", new Integer(4)},
    };


    /** The contents of the resource bundle are returned. */
    public Object[][] getContents() {
        // Returns the shared static table. The trailing comma after the last row is legal Java and
        // adds no empty row.
        return contents;
    }

}
