/*
 * Supplies the Spanish button for viewing this book in the Kindle store: its label, a bold style
 * one font size step above the current size, and the reference-tag feature id "bn_v".
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class SeeThisBookInStoreWidgetResources_es extends ListResourceBundle {
	public Object[][] getContents() { return contents; }
    static final Object[][] contents =
	{
		{ "button.text", "Ver este libro en la tienda de Kindle" },
		{ "font.style", new Integer(Font.BOLD) }, //Font.BOLD
		{ "steps.away.from.current.font.size", new Integer(1)},
		{ "ref.tag.feature.id", "bn_v" },
	};
}
