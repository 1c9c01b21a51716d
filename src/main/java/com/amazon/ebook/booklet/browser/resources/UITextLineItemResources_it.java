/*
 * Provides Italian layout values, fonts and the untitled placeholder for a single text line item.
 */
package com.amazon.ebook.booklet.browser.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * UI resources for the text line item view.
 */
public class UITextLineItemResources_it extends ListResourceBundle {

	/**
	 * Margins are written as sums: margin.left is 40 + 20, giving 60, and
	 * below.cursor.desc.margin.left is 20 - 20, giving 0. Both are stored as Integer, and the
	 * fonts are fetched once when the class initialises.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Layout values, fonts and translated strings.
	 */				
	static final Object[][] contents = {
		{ "margin.left", new Integer(40 + 20) },
		{ "margin.right", new Integer(40) },
		{ "title.baseline", new Integer(32) },
		{ "below.cursor.desc.baseline", new Integer(61) },
		{ "below.cursor.desc.margin.left", new Integer(20 - 20) },
		{ "title.font", FontProvider.getInstance().getFont(279)},
		{ "description.font", FontProvider.getInstance().getFontWithFlags(19, true, false) },
		{ "no.title.replacement", "Nessun titolo" },
		{ "cursor.height", new Integer(5) },
	};
}
