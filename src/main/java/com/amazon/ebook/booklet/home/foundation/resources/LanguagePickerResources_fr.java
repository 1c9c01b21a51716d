/*
 * Holds the French language-picker view's labels, layout values, colors and fonts. It also holds
 * the two overlay patterns shown after a language is chosen: one for a new language and one for
 * the language already in use. Each pattern takes the language name as {0}.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * French language-picker text. Fonts are built once, when the class initializes, through
 * FontProvider.getInstance().
 */
public class LanguagePickerResources_fr extends ListResourceBundle
{

	/**
	 * Returns the static array. The array is filled during class initialization, before any
	 * instance method can run, so declaring this method above the field does no harm.
	 */
	protected Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Font rows hold objects from FontProvider, and the offset and height rows are Integer. Read
	 * those keys with getObject and a cast, because getString throws a ClassCastException on them.
	 */
	static final Object[][] contents =
	{	
		//Language Picker View
		{"language.picker.view.header.text", "Param\u00e8tres"},
		{"language.picker.view.footer.button.text", "annuler"},
		{"language.picker.view.title.text", "Langue de l\u2019appareil"},
		{"language.picker.view.title.font", FontProvider.getInstance().getFontWithFlags(281, true, false)},
		{"language.picker.view.title.x.offset", new Integer(40)},
		{"language.picker.view.widget.y.offset", new Integer(10)},	// Offset of picker window
		{"language.picker.widget.label.draw.color", Colors.f},
		{"language.picker.widget.dotted.line.draw.color", Colors.f},		
		{"language.picker.widget.height", new Integer(64)},
		{"language.picker.widget.action.select", "s\u00e9lectionner"},
		{"language.picker.widget.action.current", "en cours"},
		{"language.picker.widget.action.font", FontProvider.getInstance().getFont(274)},
		{"language.picker.list.item.sound", ""},
		{"language.picker.overlay.new.language.pattern", "Vous avez s\u00e9lectionn\u00e9 :\n{0}\nS\u00e9lectionnez OK pour red\u00e9marrer votre Kindle dans cette langue."},
	    {"language.picker.overlay.same.language.pattern", "{0}\nCette langue est d\u00e9j\u00e0 s\u00e9lectionn\u00e9e pour votre appareil."},
	};
}
