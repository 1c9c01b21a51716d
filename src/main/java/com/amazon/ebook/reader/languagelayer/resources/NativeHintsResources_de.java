/*
 * Supplies German texts and dialog layout for a dialog about Chinese hints in Word Wise, along
 * with a sample GlossWidgetElement. Sizes are pixVal results, and all rows sit in
 * CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_de extends KindleResourceBundle
{
	public NativeHintsResources_de() {

		// Width and margins match FTUXResources_de, but the height is 176.40 before pixVal instead
		// of 168.40.
		final int dialogWidth = pixVal ( 223.94f );
		final int dialogHeight = pixVal ( 176.40f );

		// dialogMargin pads the top and bottom of dialog.border, and dialogXMargin pads the left
		// and right.
		final int dialogMargin = pixVal ( 4.8f );
		final int dialogXMargin = pixVal ( 9.72f );

		// Unlike the Word Wise introduction table, header.pattern here holds fixed text with no
		// select argument.
		CONTENTS_DEFAULT = new Object[][] { 
				{ "dialog.title", "Word Wise unterst\u00fctzt jetzt chinesische Hinweise" },

				{ "dialog.bounds", new Dimension( dialogWidth, dialogHeight ) },

				{ "dialog.border", 
					BorderFactory.createEmptyBorder( dialogMargin, dialogXMargin, dialogMargin, dialogXMargin ) },

				{ "dialog.close.text", "Schlie\u00dfen" },

				{ "button.label", "Aktivieren" },

				{ "widget.element.dnt", new GlossWidgetElement( "to make clear", "elucidate", false ) },

				{ "header.pattern", "Holen Sie sich Unterst\u00fctzung bei schwierigen W\u00f6rtern" },

				{ "explanation.text", 
					"Word Wise unterst\u00fctzt Leser, die Englisch lernen, indem Hinweise zu den schwierigsten W\u00f6rtern im Buch angezeigt werden." },

				{ "how_to_use.text", "Tippen Sie auf ein Wort, um eine Definition, \u00e4hnliche W\u00f6rter und vieles mehr anzuzeigen." },

				{ "enable.text.pattern", "" },
		};

	    CONTENTS_1072x1448_300 = new Object[0][];

	    CONTENTS_758x1024_212 = new Object[0][];

	    CONTENTS_600x800_167 = new Object[0][];
	}
}
