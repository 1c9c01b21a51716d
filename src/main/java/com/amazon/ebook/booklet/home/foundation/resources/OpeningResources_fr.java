/*
 * Holds the French text, margins, font, color and spoken cue for the view shown while a selected
 * item downloads.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * All opening soon view resources for French locale
 */
public class OpeningResources_fr extends ListResourceBundle
{
	/**
	 * The message format is kept twice: as a pattern String, and as a MessageFormat built once at
	 * class load with the default locale then in force. Formatting a and b with either one gives
	 * a, a newline, then b. The latency is an Integer in milliseconds, per its comment.
	 */
	static final Object[][] contents =
    {
    	{"opening.str.1", "T\u00e9l\u00e9chargement de l\u2019\u00e9l\u00e9ment s\u00e9lectionn\u00e9..."},
    	{"opening.str.2", "Une fois le t\u00e9l\u00e9chargement termin\u00e9, l\u2019\u00e9l\u00e9ment appara\u00eetra sur la page d\u2019accueil, ou il s\u2019ouvrira automatiquement si vous choisissez de rester sur cette page."},
    	{"opening.message.format", "{0}\n{1}"},
    	{"opening.message.message.format", new MessageFormat("{0}\n{1}")},
		{"opening.side.margin", new Integer(100)},
		{"opening.line.margin", new Integer(24)}, 											// Margin between two lines
		{"opening.font", FontProvider.getInstance().getFont(789)},
		// TTS
		{"opening.view.sound", "When downloading is complete, the item will appear in Home, or, if you choose to stay on this page, the item will open automatically."},
		{"opening.view.sound.latency", new Integer(1000)},									// Pause in ms
		{"opening.view.font.draw.color", Colors.f}

	};

	public Object[][] getContents() {
		return contents;
	}
}
