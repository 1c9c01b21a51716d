/*
 * Supplies the Dutch text, sizes, fonts, stroke and sample gloss element for the Pinyin
 * introduction dialog, using largely the same keys as the Word Wise intro bundle. Besides
 * CONTENTS_DEFAULT, it fills one extra table, CONTENTS_1264x1680_300, while the other three
 * resolution tables stay empty.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class PinyinFTUXResources_nl extends KindleResourceBundle {
	public PinyinFTUXResources_nl() {
		// enable.text.pattern takes one select argument. A true value gives the text on switching
		// Pinyin off from the menu, and any other value gives the question about switching it on.
		// Unlike the Word Wise bundle, the italic font key is gloss.widget.pinyin.font.italics,
		// and every font here uses the dialog face. The line stroke draws one-unit dashes and gaps
		// in turn.
		this.CONTENTS_DEFAULT = new Object[][] {
			{ "dialog.title", "Pinyin" },
			{ "dialog.bounds.reader",     new Dimension(pixVal(223.94f), pixVal(170.4f)) },
			{ "dialog.bounds",     new Dimension(pixVal(223.94f), pixVal(168.4f)) },
			{ "dialog.border",
			BorderFactory.createEmptyBorder(pixVal(4.8f), pixVal(9.72f), pixVal(4.8f), pixVal(9.72f)) },
			{ "dialog.close.text", "Sluiten" },
			{ "dialog.radio.button.height", new Integer(pixVal(13.09f)) },
	    { "bold.font",  FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
	    { "plain.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
			{ "header.pattern", "Op zoek naar hulp bij moeilijke Chinese tekens?" },
			{ "explanation.text", "Pinyin helpt jonge lezers en lezers die Chinees leren door uitspraakaanwijzingen weer te geven voor de moeilijkste tekens in het boek." },

			{ "widget.element.dnt", new GlossWidgetElement("d\u00FA", "\u8B9F", false) },

			{ "how_to_use.text", "" },
			{ "enable.text.pattern", "{0,select,true{Tik op Menu en selecteer Pinyin om deze functie uit te schakelen.} other{Wil je Pinyin inschakelen voor alle compatibele boeken?}}" },
			{ "button.label", "Pinyin inschakelen" },
			{ "gloss.widget.height", new Integer(pixVal(37.20f)) },
			{ "gloss.widget.padding", new Integer(pixVal(0.51f)) },
			{ "gloss.widget.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9) },
			{ "gloss.widget.pinyin.font.italics", FontCache.getInstance().getFont("dialog", Font.ITALIC, 9) },
			{ "gloss.widget.lowconfidence.padding", new Integer(pixVal(1.92f)) },
			{ "gloss.widget.term.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 12) },
			{ "gloss.widget.caret.width", new Integer(pixVal(3.60f)) },
			{ "gloss.widget.caret.height", new Integer(pixVal(1.80f)) },
      { "gloss.widget.line.stroke", new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1,
				new float[] { 1 }, 0) },
		};

		this.CONTENTS_1072x1448_300 = new Object[][] {
                };

                this.CONTENTS_758x1024_212 = new Object[][] {
                };

                this.CONTENTS_600x800_167 = new Object[][] {
                };
                // This table repeats dialog.bounds.reader with the same 223.94 by 170.4 arguments
                // as CONTENTS_DEFAULT.
                this.CONTENTS_1264x1680_300 = new Object[][] {

                        { "dialog.bounds.reader",     new Dimension(pixVal(223.94f), pixVal(170.4f)) },
                };

}
}
