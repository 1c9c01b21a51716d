/*
 * Supplies Spanish layout values for the index view through the standard ListResourceBundle key
 * lookup: background and foreground colors, text-area margins and line leading, a plain font name
 * and style, and the underline cursor's margin and height.
 */
package com.amazon.ebook.booklet.reader.gui.view.indexview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * Spanish resources for the index view.
 */
public class IndexViewResources_es extends ListResourceBundle {

    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * textarea.top.margins holds an int[] of eight rising values, so it must be read with
     * getObject and cast to int[], while every other size here is an Integer.
     */
    static final Object[][] contents = new Object[][] {
            
            { "color.background", Colors.C},
            { "color.foreground", Colors.I},
            { "textarea.bottom.margin", new Integer( 4 ) },
            { "textarea.top.margins", new int[]{ 5, 6, 7, 8, 9, 10, 11, 16 }},
            { "textarea.line.leading", new Integer( 4 ) },
            { "font.name", "Serif-aa" },
            { "font.type", new Integer(Font.PLAIN) },
            { "underline.cursor.margin", new Integer(2) },
            { "underline.cursor.height", new Integer(5) }

    };

}
