/*
 * Colours, text-area margins and font settings for the index view, looked up by key through the
 * ListResourceBundle contract.
 */
package com.amazon.ebook.booklet.reader.gui.view.indexview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class IndexViewResources_en_GB extends ListResourceBundle
{
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * textarea.top.margins holds a primitive int array of eight values. A caller must fetch it
     * with getObject and cast it to int[], because getStringArray would throw a
     * ClassCastException.
     */
    static final Object[][] contents =
    {
        { "color.background", Colors.C },
        { "color.foreground", Colors.I },
        { "textarea.bottom.margin", (Integer) 4 },
        { "textarea.top.margins", new int[]
        {
            5, 6, 7, 8, 9, 10, 11, 16
        } },
        { "textarea.line.leading", (Integer) 4 },
        { "font.name", "Serif-aa" },
        { "font.type", (Integer) 0 },
        { "underline.cursor.margin", (Integer) 2 },
        { "underline.cursor.height", (Integer) 5 }
    };
}
