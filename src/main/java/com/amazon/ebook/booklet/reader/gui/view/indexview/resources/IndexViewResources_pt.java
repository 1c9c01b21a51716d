/*
 * Supplies Portuguese layout values for the index view: colors, text-area margins and leading, a
 * font name and type, and underline cursor sizes.
 */
package com.amazon.ebook.booklet.reader.gui.view.indexview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resource file for <code>IndexView</code>.
 */
public class IndexViewResources_pt extends ListResourceBundle {
    public Object[][] getContents() {
        return contents;
    }

    /**
     * textarea.top.margins is the only array entry here, with eight ascending values from 5 to 16;
     * every other value is a single Integer or String.
     */
    static final Object[][] contents = {
        {"color.background", Colors.C},
        
        {"color.foreground", Colors.I},

        {"textarea.bottom.margin", new Integer(4)},

        {"textarea.top.margins", new int[] {5, 6, 7, 8, 9, 10, 11, 16}},

        {"textarea.line.leading", new Integer(4)},

        {"font.name", "Serif-aa"},

        {"font.type", new Integer(0)},

        {"underline.cursor.margin", new Integer(2)},

        {"underline.cursor.height", new Integer(5)},

    };
}
