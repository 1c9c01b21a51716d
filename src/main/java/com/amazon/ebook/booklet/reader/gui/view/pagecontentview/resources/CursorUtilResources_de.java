/*
 * Lists German cursor spacings as Integers and four icon file names as Strings.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class CursorUtilResources_de extends ListResourceBundle
{
	/**
	 * Icon entries are file names, not loaded images, so a lookup returns a String to cast.
	 */
	static final Object[][] contents =
	{
		{ "fixed.offset", new Integer(3) },
		{ "white.space.padding", new Integer(4) },
		{ "picture.icon.margin", new Integer(4) },
		{ "icon.image.view", "ImageViewing_Icon_Magnify.gif" },
		{ "icon.image.view.hand", "ImageViewing_Icon_Hand.gif" },
		{ "icon.link.left", "ImageViewing_Icon_Magnify_Hand1.gif" },
		{ "icon.link.right", "ImageViewing_Icon_Magnify_Hand2.gif" }
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
