/*
 * Holds German margins, baselines, fonts, cursor height and the no-title text for a single-line
 * list item.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UITextLineItemResources_de extends ListResourceBundle {

	/**
	 * Returns the static table itself, which ListResourceBundle reads into its key map on the
	 * first lookup.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * The margins, 60 and 40, match the three_action_item left and right widths in
	 * BrowserUIResources_de.
	 */
	static final Object[][] contents = new Object[][] {
		{"margin.left", new Integer(60)},
		{"margin.right", new Integer(40)},
		{"title.baseline", new Integer(32)},
		{"below.cursor.desc.baseline", new Integer(61)},		
		{"below.cursor.desc.margin.left", new Integer(0)},		
		{"title.font", com.amazon.ebook.framework.font.FontProvider.getInstance().getFont(279)},
		{"description.font", com.amazon.ebook.framework.font.FontProvider.getInstance().getFontWithFlags(19, true, false)},
		{"no.title.replacement", "Kein Titel"},
		{"cursor.height", new Integer(5) },    
	};
}
