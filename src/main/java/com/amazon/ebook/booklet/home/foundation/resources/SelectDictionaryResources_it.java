/*
 * Holds the Italian values for the dictionary-selection settings view: header text, title and
 * description patterns, fonts built through FontProvider when the class initialises, colors,
 * offsets and the footer button label.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class SelectDictionaryResources_it extends ListResourceBundle {

	/**
	 * Each {0} pattern takes one value: "inglese" gives "Dizionari inglese" for the title. The
	 * view sound entry stays in English while the visible strings are Italian. A failure inside
	 * FontProvider.getInstance() during class initialisation stops the whole bundle from loading.
	 */
	static final Object [][] contents = {
				{ "selectdict.view.sound",				"select dictionary" },

				{ "selectdict.view.header.text",			"Impostazioni" },
				{ "selectdict.view.title.text.pattern",	"Dizionari {0}" },
				{ "selectdict.view.title.font",			FontProvider.getInstance().getFontWithFlags(281, true, false) },
				{ "selectdict.view.draw.color",			Colors.f },
				
				{ "selectdict.view.x.offset",			new Integer(40) },

				{ "selectdict.view.desc.font",			FontProvider.getInstance().getFont(18) },				
				{ "selectdict.view.desc.text.pattern",	"Selezionare un dizionario predefinito in lingua {0}." },

				{ "selectdict.view.content.y.offset",	new Integer(40) },				

				{ "selectdict.view.footer.button.text",	"fine" },

				{ "selectdict.widget.default.item.text",				"Predefinito" },
				{ "selectdict.widget.title.draw.color",			Colors.f },
				{ "selectdict.widget.dotted.line.draw.color",			Colors.f },
				
				
	};

	/** Overridden so that our resources are returned */
	public Object[][] getContents() 
	{
		return contents;
	}
}
