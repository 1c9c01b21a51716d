/*
 * Supplies the Dutch strings, fonts, sizes, borders and sample gloss elements for the Word Wise
 * introduction dialog as one KindleResourceBundle, filled in the constructor. Every value sits in
 * CONTENTS_DEFAULT, and the three resolution-specific tables are left empty. Fonts are fetched
 * from the shared FontCache, and the dimensions pass through pixVal, when the bundle is
 * constructed.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class FTUXResources_nl extends KindleResourceBundle {
	public FTUXResources_nl() {
		// Each of the three select patterns takes one argument. A true value picks the first
		// branch and any other value picks the other branch, so header.pattern with true asks
		// about difficult words and otherwise asks about English books. dialog.bounds.reader is
		// 26.4 units taller than dialog.bounds (194.8 against 168.4). The line stroke is 1 wide
		// with dash array {1}, so it draws one-unit dashes and gaps in turn. Both widget.element
		// entries share their second and third arguments; the .zh entry differs only in its first
		// argument.
		this.CONTENTS_DEFAULT = new Object[][] {



			{ "dialog.title", "Word Wise" },


			{ "dialog.bounds.reader",     new Dimension(pixVal(223.94f), pixVal(194.8f)) },
			{ "dialog.bounds",     new Dimension(pixVal(223.94f), pixVal(168.4f)) },
			{ "dialog.border",
			BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f)) },


			{ "dialog.close.text", "Sluiten" },
			{ "dialog.radio.button.en", "Engels" },
			{ "dialog.radio.button.zh", "Chinees" },


			{ "dialog.radio.button.height", new Integer(pixVal(13.09f)) },

			{ "bold.font",  FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },

			{ "plain.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },


			{ "header.pattern", "{0,select,true{Wil je hulp bij moeilijke woorden?} other{Wil je hulp bij het lezen van Engelse boeken?}}" },

			{ "explanation.text", "{0,select,true{Word Wise helpt jonge lezers en lezers die Engels leren door de moeilijkste woorden in het boek te verklaren.} other{Word Wise helpt lezers die Engels leren door de moeilijkste woorden in een boek te verklaren.}}" },

			{ "widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false) },
			{ "widget.element.dnt.zh", new GlossWidgetElement("\u9610\u660E", "elucidate", false) },


			{ "how_to_use.text", "Tik op een woord voor een definitie, vergelijkbare woorden en meer." },

			{ "enable.text.pattern", "{0,select,true{Tik op Menu en selecteer Word Wise om deze functie uit te schakelen.} other{Wil je Word Wise inschakelen voor alle compatibele boeken?}}" },

			{ "button.label", "Word Wise inschakelen" },


			{ "gloss.widget.height", new Integer(pixVal(37.20f)) },
			{ "gloss.widget.padding", new Integer(pixVal(0.51f)) },
			{ "gloss.widget.font", FontCache.getInstance().getFont("Helvetica Regular", Font.PLAIN, 9) },
			{ "gloss.widget.font.italics", FontCache.getInstance().getFont("Helvetica Regular", Font.ITALIC, 9) },
			{ "gloss.widget.lowconfidence.padding", new Integer(pixVal(1.92f)) },
			{ "gloss.widget.term.font", FontCache.getInstance().getFont("serif", Font.PLAIN, 12) },
			{ "gloss.widget.caret.width", new Integer(pixVal(3.60f)) },
			{ "gloss.widget.caret.height", new Integer(pixVal(1.80f)) },
			{ "gloss.widget.line.stroke", new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1,
				new float[] { 1 }, 0) },


		};

		// These resolution tables hold no entries, so this bundle defines no per-resolution
		// overrides.
		this.CONTENTS_1072x1448_300 = new Object[][] {
		};

		this.CONTENTS_758x1024_212 = new Object[][] {
		};

		this.CONTENTS_600x800_167 = new Object[][] {
		};


	}
}
