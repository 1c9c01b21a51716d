package com.amazon.ebook.booklet.reader.gui.view.indexview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Font;
import java.util.ListResourceBundle;

/**
 * Layout for the index view. Keys here are read by name, so renaming one in only this file hides
 * the value.
 */
public class IndexViewResources_it extends ListResourceBundle
{
    public Object[][] getContents() { return contents; }

    /**
     * top.margins has eight entries, from 5 to 16, while the other margins are single Integers. A
     * caller reading it as an Integer would fail the cast.
     */
    static final Object[][] contents = new Object[][]
    {
        { "color.background", Colors.C                                   },
        { "color.foreground", Colors.I                                   },

        // The indexes represent the top margin of each line vertically,
        // counting from the top, beginning with index 0 (i.e. index 0 near top)
        { "textarea.bottom.margin", new Integer(  4           ) },
        { "textarea.top.margins"  , new int[]   { 5, 6, 7, 8, 9, 10, 11, 16 } },
        { "textarea.line.leading" , new Integer(  4           ) },
        { "font.name"             , "Serif-aa"               },
        { "font.type"             , new Integer(  Font.PLAIN  ) },

        { "underline.cursor.margin", new Integer(2) },
        { "underline.cursor.height", new Integer(5) }
    };
}
