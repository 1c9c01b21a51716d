package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for OCRTextAnnotationWidget
 */
public class OCRTextAnnotationWidgetResources_en_GB extends ListResourceBundle {

    /** The contents of this resource bundle array of key-value pairs **/
    static final Object[][] contents =
        {
        // The name of the font to use when displaying the text.
        {"font.name", "Serif-aa"},
        // The font type to use when displaying the text.
        {"font.type", new Integer(0)},
        {"color.foreground", Colors.I},
        {"margin.bottom", new Integer(5)},
    };

    /**
     * The resources contained in this bundle.
     */
    public Object[][] getContents()
    {
        // This returns the static array itself. ListResourceBundle copies it into its lookup table
        // on first use, so later edits to the array do not reach that bundle.
        return contents;
    }
}
