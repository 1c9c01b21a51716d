/*
 * Sets the Italian home-page widget values: the collection widget font, empty-page text lines and
 * font, group-item strike-through and text colors, the count suffix, and the setup prompt text.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class WidgetResources_it extends ListResourceBundle {

	/**
	 * The suffix comes in two forms. The template accepts any value, while the MessageFormat needs
	 * a Number, so 7 gives " (7)" with its leading space kept. home.page.no.items.text.2 is empty,
	 * and its clicktoadd variant carries the visible text.
	 */
	static final Object [][] contents = {
			{ "home.collection.widget.font",					FontProvider.getInstance().getFontWithFlags(791, true, true) },
			
			{ "home.page.no.items.text.1",					"Nessun elemento" },
			{ "home.page.no.items.text.2",					"" },
			{ "home.page.no.items.text.2.clicktoadd",			"Aggiungi elementi a raccolta" },
			{ "home.page.no.items.text.2.font",				FontProvider.getInstance().getFontWithFlags(787, true, false) },
			
			{ "home.group.item.widget.strike.through.color",			Colors.l },
			{ "home.group.item.widget.text.color",					Colors.f },
			{ "home.group.item.widget.suffix.template",				" ({0})" },
			{ "home.group.item.widget.suffix.message.format",				new MessageFormat(" ({0,number,integer})") },
			
			{ "home.page.oobe.text.1",						"Configura Kindle" },
			{ "home.page.oobe.text.2",						"Amazon" },
	};

	/** Overriden so that our resources are returned */
	public Object[][] getContents() 
	{
		return contents;
	}
}
