/*
 * Italian-locale menu layout settings, served to ResourceBundle lookups through getContents as
 * key/value pairs of pixel sizes, margins, window insets and colors taken from Colors fields, for
 * both menus and submenus.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.util.ListResourceBundle;

public class BasicMenuResources_it extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    /**
     * Values are boxed Integers, so callers read them with a cast. The Insets arguments run top,
     * left, bottom, right, giving 6 top, 6 left, 8 bottom and 5 right.
     */
    static final Object[][] contents = 
    {
        { "menu.item.spacing", new Integer(0) },
        
        { "menu.vertical.spacing", new Integer(25) },
        
        { "menu.margin.top", new Integer(13) },
        { "menu.margin.bottom", new Integer(31) },
        { "menu.margin.left", new Integer(25) },
        { "menu.margin.right", new Integer(25) },
        
        { "menu.cursor.width", new Integer(258) },
        { "menu.cursor.offset", new Integer(30) },
        { "menu.window.width", new Integer(322) },
        { "menu.window.insets", new Insets(6, 6, 8, 5) },
        
        { "menu.window.bg.color", Colors.K },
        { "menu.window.fg.color", Colors.f },
        { "menu.window.shadow.color", Colors.f },
        { "menu.window.border.color", Colors.L },
        
        { "submenu.item.text.margin", new Integer(30) },
        { "submenu.item.offtext.margin", new Integer(30) },
        { "submenu.cursor.offset.before", new Integer(30) },
        { "submenu.cursor.offset.after", new Integer(0) },
        { "submenu.cursor.width", new Integer(262) },
        
    };
}
