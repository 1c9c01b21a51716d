package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.util.ListResourceBundle;

/**
 * Spanish-locale menu layout values. ListResourceBundle looks them up by key, so the keys must
 * match the base bundle exactly; only the values may differ per locale.
 */
public class BasicMenuResources_es extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Built once when the class loads. The static colors from Colors are stored by reference, not
     * copied.
     */
    final static Object[][] contents = { 

        // controls border, click offsets and item vertical spacing
        { "menu.item.spacing", new Integer(0) },
        { "menu.vertical.spacing", new Integer(25) },
        { "menu.margin.top", new Integer(13) },
        { "menu.margin.bottom", new Integer(31) },
        { "menu.margin.left", new Integer(25) },
        { "menu.margin.right", new Integer(25) },

        // width of cursor box, and clickable area
        { "menu.cursor.width", new Integer(258) },
        { "menu.cursor.offset", new Integer(30) }, // offset from left

        // window sizes
        { "menu.window.width", new Integer(322) },

        // window insets
        { "menu.window.insets", new Insets(6, 6, 8, 5) },

        // drawing colors
        { "menu.window.bg.color", Colors.K },
        { "menu.window.fg.color", Colors.f },
        { "menu.window.shadow.color", Colors.f },
        { "menu.window.border.color", Colors.L },

        // submenu window layout
        { "submenu.item.text.margin", new Integer(30) },
        { "submenu.item.offtext.margin", new Integer(30) },
        { "submenu.cursor.offset.before", new Integer(30) },
        { "submenu.cursor.offset.after", new Integer(0) },
        { "submenu.cursor.width", new Integer(262) }, };

}
