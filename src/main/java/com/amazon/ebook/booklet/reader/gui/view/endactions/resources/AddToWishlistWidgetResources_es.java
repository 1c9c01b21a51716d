/*
 * Supplies the Spanish add-to-wishlist button: its label, a bold style drawn one font size step
 * above the current size, and the feature id "aw" for reference tags.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class AddToWishlistWidgetResources_es extends ListResourceBundle {
	public Object[][] getContents() { return contents; }
    static final Object[][] contents = 
	{
    	{ "button.text", "Agregar a la lista de deseos" },
    	{"font.style", new Integer(Font.BOLD)},
		{"steps.away.from.current.font.size", new Integer(1)},
		{"ref.tag.feature.id", "aw"},
	};
}
