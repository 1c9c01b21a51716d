/*
 * Supplies the Spanish link text for organizing this book's collections, drawn bold one font size
 * step above the current size.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class ManageCollectionsWidgetResources_es extends ListResourceBundle
{
	static final Object[][] contents = 
	{
		{"manage.collections.link", "Organiza tus colecciones para este libro"},
		{"font.style", new Integer(Font.BOLD)},
		{"steps.away.from.current.font.size", new Integer(1)},
	};
	
	protected Object[][] getContents() {
		return contents;
	}
}
