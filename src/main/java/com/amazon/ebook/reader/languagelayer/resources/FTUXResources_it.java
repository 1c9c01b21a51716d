/*
 * Fills the key/value tables of an Italian resource bundle for the Word Wise introduction dialog:
 * title, sizes and border, English and Chinese choice labels, fonts, messages, and the sizes and
 * stroke used to draw a sample gloss. Each row pairs a string key with a value, and the values mix
 * String, Dimension, Integer, Font, Border, BasicStroke and GlossWidgetElement objects. A caller
 * must therefore cast to the type stored under each key.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class FTUXResources_it extends KindleResourceBundle
{

	public FTUXResources_it()
	{
		// Lengths pass through pixVal before becoming AWT objects, and the reader bounds are
		// taller than the plain bounds, 210.8 against 182.4. createEmptyBorder takes top, left,
		// bottom and right, so the border is 4.8 above and below and 9.72 on each side. The select
		// patterns show the text after true when argument 0 is true, and the other text for any
		// other value. The font style arguments 1 and 2 match java.awt.Font's BOLD and ITALIC
		// values. The stroke has width 1, butt caps, miter joins and a dash array of {1}: one unit
		// drawn, one skipped.
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"dialog.title", "Word Wise"
			}, {
				"dialog.bounds.reader", new Dimension(pixVal(223.94F), pixVal(210.8F))
			}, {
				"dialog.bounds", new Dimension(pixVal(223.94F), pixVal(182.4F))
			}, {
				"dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8F), pixVal(9.72F), pixVal(4.8F), pixVal(9.72F))
			}, {
				"dialog.close.text", "Chiudi"
			}, {
				"dialog.radio.button.en", "Inglese"
			}, {
				"dialog.radio.button.zh", "Cinese"
			}, {
				"dialog.radio.button.height", new Integer(pixVal(13.09F))
			}, {
				"bold.font", FontCache.getInstance().getFont("dialog", 1, 9)
			}, {
				"plain.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"header.pattern", "{0,select,true{Hai bisogno di aiuto con le parole difficili?} other{Hai bisogno di aiuto per leggere libri in inglese?}}"
			}, {
				"explanation.text", "{0,select,true{Word Wise aiuta i giovani lettori e i lettori che vogliono imparare l\u02BCinglese spiegando le parole pi\u00F9 difficili all\u02BCinterno di un libro.} other{Word Wise aiuta i lettori che vogliono imparare l\u02BCinglese spiegando le parole pi\u00F9 difficili all\u02BCinterno di un libro.}}"
			}, {
				"widget.element.dnt", new GlossWidgetElement("to make clear", "elucidate", false)
			}, {
				"widget.element.dnt.zh", new GlossWidgetElement("\u9610\u660E", "elucidate", false)
			}, {
				"how_to_use.text", "Tocca una parola per visualizzare una definizione, le parole pi\u00F9 simili e altro."
			}, {
				"enable.text.pattern", "{0,select,true{Tocca Menu e seleziona Word Wise per disattivare questa funzionalit\u00E0.} other{Vuoi attivare Word Wise per tutti i libri compatibili?}}"
			}, {
				"button.label", "Abilita Word Wise"
			}, {
				"gloss.widget.height", new Integer(pixVal(37.2F))
			}, {
				"gloss.widget.padding", new Integer(pixVal(0.51F))
			}, {
				"gloss.widget.font", FontCache.getInstance().getFont("Helvetica Regular", 0, 9)
			}, {
				"gloss.widget.font.italics", FontCache.getInstance().getFont("Helvetica Regular", 2, 9)
			}, {
				"gloss.widget.lowconfidence.padding", new Integer(pixVal(1.92F))
			}, {
				"gloss.widget.term.font", FontCache.getInstance().getFont("serif", 0, 12)
			}, {
				"gloss.widget.caret.width", new Integer(pixVal(3.6F))
			}, {
				"gloss.widget.caret.height", new Integer(pixVal(1.8F))
			}, {
				"gloss.widget.line.stroke", new BasicStroke(1.0F, 0, 0, 1.0F, new float[] {
					1.0F
				}, 0.0F)
			}
		});
		// The three remaining tables are assigned empty arrays, so this class puts no keys in
		// them.
		CONTENTS_1072x1448_300 = (new Object[][] {
			
		});
		CONTENTS_758x1024_212 = (new Object[][] {
			
		});
		CONTENTS_600x800_167 = (new Object[][] {
			
		});
	}
}
