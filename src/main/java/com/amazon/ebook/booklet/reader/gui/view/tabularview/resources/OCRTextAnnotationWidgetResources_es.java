package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * Resources for the {@code OCRTextAnnotationWidget} class.
 */
public class OCRTextAnnotationWidgetResources_es extends ListResourceBundle
{
    /**
     * Keys are read by name. Font type holds a java.awt.Font style constant, and the bottom margin
     * is an Integer, not an int.
     */
    static final Object[][] contents = new Object[][]
    {
        {"font.name", "Serif-aa"},
        {"font.type", new Integer(Font.PLAIN)},
        {"color.foreground", Colors.I},
        {"margin.bottom", new Integer(5)}
    };

    
    /**
     * Returns the contents of this resource bundle
     * 
     * @return
     *     The key/value pairs of this bundle
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself.
        return contents;
    }
    
}
