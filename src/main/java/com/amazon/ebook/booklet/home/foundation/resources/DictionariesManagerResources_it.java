/*
 * Italian text, fonts, offsets and draw colors for the dictionary settings screen and its
 * per-language widgets. All three fonts come from FontProvider once, when the class initializes.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class DictionariesManagerResources_it extends ListResourceBundle {
	/**
	 * The view and widget draw colors share the single Colors.f value, and the title and
	 * description use the same offset of 40.
	 */
	static final Object[][] CONTENTS = {

		{"dictionaries.manager.view.footer.button.text", "fine"},
		{"dictionaries.manager.view.header.text", "Impostazioni"},
		{"dictionaries.manager.view.title.text", "Dizionari"},
		{"dictionaries.manager.view.title.font", FontProvider.getInstance().getFontWithFlags(281, true, false)},
		{"dictionaries.manager.view.title.x.offset", new Integer(40)},
		{"dictionaries.manager.view.desc.text", "Selezionare un dizionario predefinito per ciascuna lingua."},
		{"dictionaries.manager.view.desc.font", FontProvider.getInstance().getFont(18)},
		{"dictionaries.manager.view.desc.x.offset", new Integer(40)},
		{"dictionaries.manager.view.widget.y.offset", new Integer(40)},
		
		{"dictionaries.manager.view.draw.color", Colors.f},
		{"dictionaries.manager.widget.draw.color", Colors.f},
				
		{"dictionaries.manager.widget.change.default.text", "cambia predefinito"},
		{"dictionaries.manager.widget.change.default.font", FontProvider.getInstance().getFont(274)},
	};
	
	/**
	 * Stays protected as in ListResourceBundle, so callers reach entries through getObject or
	 * getString rather than this method.
	 */
	@Override
	protected Object[][] getContents() {
		return CONTENTS;
	}

}
