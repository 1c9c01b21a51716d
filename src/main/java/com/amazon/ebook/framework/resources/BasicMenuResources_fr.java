/*
 * Supplies French-locale layout values for menus and submenus as a ListResourceBundle: integer
 * spacings, margins, cursor widths and offsets, window width and insets, and colors, each looked
 * up by its dotted key.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.awt.Insets;
import java.util.ListResourceBundle;

public class BasicMenuResources_fr extends ListResourceBundle {
	/**
	 * Insets take top, left, bottom and right, so the window insets are 6, 6, 8 and 5. The Colors
	 * fields are read once, when this class initializes.
	 */
	static final Object[][] contents={
		{"menu.item.spacing",new Integer(0)},
		{"menu.vertical.spacing",new Integer(25)},
		{"menu.margin.top",new Integer(13)},
		{"menu.margin.bottom",new Integer(31)},
		{"menu.margin.left",new Integer(25)},
		{"menu.margin.right",new Integer(10)},		
		{"menu.cursor.width",new Integer(258)},
		{"menu.cursor.offset",new Integer(30)},
		{"menu.window.width",new Integer(322)},
		{"menu.window.insets",new Insets(6, 6, 8, 5)},
		{"menu.window.bg.color",Colors.K},
		{"menu.window.fg.color",Colors.f},
		{"menu.window.shadow.color",Colors.f},
		{"menu.window.border.color",Colors.L},
		{"submenu.item.text.margin",new Integer(30)},
		{"submenu.item.offtext.margin", new Integer(30)},
		{"submenu.cursor.offset.before", new Integer(30)},
		{"submenu.cursor.offset.after", new Integer(0)},
		{"submenu.cursor.width", new Integer(262)},
		}; //end object array
	
	protected Object[][] getContents() {
		return contents;
	}  

}
