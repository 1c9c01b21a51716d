/*
 * Supplies the Czech labels, fonts, offsets and draw colors for the dictionaries manager screen
 * and its widget, as a ListResourceBundle table keyed by dotted names. The fonts are fetched from
 * the shared FontProvider while the class initializes, so they exist before the first lookup.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class DictionariesManagerResources_cs_CZ extends ListResourceBundle
{	
	/**
	 * Each row is a String key followed by its value. The values mix Strings, Integers, fonts and
	 * colors, so a caller must cast to the type stored under that key. ListResourceBundle throws
	 * NullPointerException for a null key or value when it first reads this table.
	 */
	static final Object[][] contents = new Object[][]{

		{"dictionaries.manager.view.footer.button.text",                                    "hotovo"},
		
		{"dictionaries.manager.view.header.text", 		                                    "Nastavení"},
		
		{"dictionaries.manager.view.title.text",                                            "Slovníky"},
		{"dictionaries.manager.view.title.font",                                            FontProvider.getInstance().getFontWithFlags(281,true,false)},
		{"dictionaries.manager.view.title.x.offset",                                        new Integer(40)},
		
		{"dictionaries.manager.view.desc.text",                                             "Vyberte výchozí slovník pro každý jazyk."},
		{"dictionaries.manager.view.desc.font",                                             FontProvider.getInstance().getFont(18)},
		{"dictionaries.manager.view.desc.x.offset",                                         new Integer(40)},
		
		{"dictionaries.manager.view.widget.y.offset",                                       new Integer(40)},
		
		{"dictionaries.manager.view.draw.color",                                            Colors.f},
		{"dictionaries.manager.widget.draw.color",                                          Colors.f},

		
		{"dictionaries.manager.widget.change.default.text",                                 "změnit výchozí"},		
		{"dictionaries.manager.widget.change.default.font",                                 FontProvider.getInstance().getFont(274)},					
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}

}
