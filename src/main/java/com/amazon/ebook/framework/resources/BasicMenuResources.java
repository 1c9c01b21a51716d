/*
 * Sizes, margins, insets and ColorPalette colours for menus and submenus.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.gui.ColorPalette;

import java.awt.Insets;
import java.util.ListResourceBundle;

public class BasicMenuResources extends ListResourceBundle
{
	protected Object[][] getContents() 
	{
		return contents;
	}
	
	/**
	 * Each colour entry holds whatever its ColorPalette field referenced when this class was
	 * initialized, and the shadow uses the same colour as the foreground. The window insets are 6
	 * top, 6 left, 8 bottom and 5 right. With 25 pixels of margin on each side, a 322 window
	 * leaves 272 between the margins.
	 */
	static final Object[][] contents = 
	{
		{ "menu.item.spacing", new Integer( 0 ) },
		{ "menu.vertical.spacing", new Integer( 25 ) },
		{ "menu.margin.top", new Integer( 13 ) },
		{ "menu.margin.bottom", new Integer( 31 ) },
		{ "menu.margin.left", new Integer( 25 ) },
		{ "menu.margin.right", new Integer( 25 ) },
		{ "menu.cursor.width", new Integer( 258 ) },
		{ "menu.cursor.offset", new Integer( 30 ) },
		{ "menu.window.width", new Integer( 322 ) },
		{ "menu.window.insets", new Insets( 6, 6, 8, 5 ) },
		{ "menu.window.bg.color", ColorPalette.windowBackgroundColor },
		{ "menu.window.fg.color", ColorPalette.foregroundColor },
		{ "menu.window.shadow.color", ColorPalette.foregroundColor },
		{ "menu.window.border.color", ColorPalette.borderColor },
		{ "submenu.item.text.margin", new Integer( 30 ) },
		{ "submenu.item.offtext.margin", new Integer( 30 ) },
		{ "submenu.cursor.offset.before", new Integer( 30 ) },
		{ "submenu.cursor.offset.after", new Integer( 0 ) },
		{ "submenu.cursor.width", new Integer( 262 ) },
	};
}
