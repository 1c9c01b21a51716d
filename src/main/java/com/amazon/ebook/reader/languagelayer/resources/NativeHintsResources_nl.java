/*
 * Provides the Dutch text, bounds, border and sample gloss element for a dialog announcing Chinese
 * hints in Word Wise, all in CONTENTS_DEFAULT.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class NativeHintsResources_nl extends KindleResourceBundle {
	public NativeHintsResources_nl() {
		// Here header.pattern is fixed text with no select argument, unlike the FTUX bundle's
		// entry under the same key. The border matches the FTUX dialog's border, and the 176.4
		// height lies between that dialog's two heights of 168.4 and 194.8.
		this.CONTENTS_DEFAULT = new Object[][] {
			{ "dialog.title", "Word Wise ondersteunt nu Chinese hints" },
			{ "dialog.bounds",     new Dimension(pixVal(223.94f), pixVal(176.4f)) },
			{ "dialog.border",
			  BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f)) },
			{ "dialog.close.text", "Sluiten" },
			{ "button.label", "Inschakelen" },
			{ "widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false) },
			{ "header.pattern", "Krijg hulp bij moeilijke woorden" },
			{ "explanation.text", "Word Wise helpt lezers die Engels leren door hints te geven voor de moeilijkste woorden in het boek." },
			{ "how_to_use.text", "Tik op een woord voor een definitie, vergelijkbare woorden en meer." },
			{ "enable.text.pattern", "" }
		};
		
		this.CONTENTS_1072x1448_300 = new Object[][] {
		};
		
		this.CONTENTS_758x1024_212 = new Object[][] {
		};
		
		this.CONTENTS_600x800_167 = new Object[][] {
        	};
	}
}
