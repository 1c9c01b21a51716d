/*
 * Supplies the Spanish buy-now button: its label, a bold style (Font.BOLD, value 1) drawn one font
 * size step above the current size, and the reference-tag feature id "bn_b".
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class BuyNowWidgetResources_es extends ListResourceBundle {
	public Object[][] getContents() { return contents; }
    static final Object[][] contents = 
	{
    	{ "button.text", "Comprar ya" },
    	{"font.style", new Integer(Font.BOLD)},
		{"steps.away.from.current.font.size", new Integer(1)},
		{ "ref.tag.feature.id", "bn_b" },
	};
}
