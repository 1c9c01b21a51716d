/*
 * Fills an Italian resource bundle for the Pinyin introduction dialog with the same kinds of
 * entries as FTUXResources_it: title, sizes, border, texts, fonts, a sample gloss element, and the
 * sizes and stroke for drawing it. Unlike that class, it also fills CONTENTS_1264x1680_300
 * alongside the three empty tables.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;

import javax.swing.BorderFactory;

public class PinyinFTUXResources_it extends KindleResourceBundle
{

	public PinyinFTUXResources_it()
	{
		// Here only enable.text.pattern is a select pattern, choosing its first text when argument
		// 0 is true; the header and explanation are fixed strings. Every font uses the dialog
		// face. The italic font sits under gloss.widget.pinyin.font.italics rather than
		// gloss.widget.font.italics. The reader bounds height is 170.4, lower than the 182.4 of
		// dialog.bounds.
		CONTENTS_DEFAULT = (new Object[][] {
			{
				"dialog.title", "Pinyin"
			}, {
				"dialog.bounds.reader", new Dimension(pixVal(223.94F), pixVal(170.4F))
			}, {
				"dialog.bounds", new Dimension(pixVal(223.94F), pixVal(182.4F))
			}, {
				"dialog.border", BorderFactory.createEmptyBorder(pixVal(4.8F), pixVal(9.72F), pixVal(4.8F), pixVal(9.72F))
			}, {
				"dialog.close.text", "Chiudi"
			}, {
				"dialog.radio.button.height", new Integer(pixVal(13.09F))
			}, {
				"bold.font", FontCache.getInstance().getFont("dialog", 1, 9)
			}, {
				"plain.font", FontCache.getInstance().getFont("dialog", 0, 8)
			}, {
				"header.pattern", "Hai bisogno di aiuto con gli ideogrammi cinesi pi\u00F9 difficili?"
			}, {
				"explanation.text", "Pinyin aiuta i giovani lettori e i lettori che stanno imparando il cinese mostrando le guide di pronuncia per gli ideogrammi pi\u00F9 difficili."
			}, {
				"widget.element.dnt", new GlossWidgetElement("d\u00FA", "\u8B9F", false)
			}, {
				"how_to_use.text", ""
			}, {
				"enable.text.pattern", "{0,select,true{Tocca Menu e seleziona Pinyin per disattivare questa funzionalit\u00E0.} other{Vuoi attivare Pinyin per tutti i libri compatibili?}}"
			}, {
				"button.label", "Abilita Pinyin"
			}, {
				"gloss.widget.height", new Integer(pixVal(37.2F))
			}, {
				"gloss.widget.padding", new Integer(pixVal(0.51F))
			}, {
				"gloss.widget.font", FontCache.getInstance().getFont("dialog", 0, 9)
			}, {
				"gloss.widget.pinyin.font.italics", FontCache.getInstance().getFont("dialog", 2, 9)
			}, {
				"gloss.widget.lowconfidence.padding", new Integer(pixVal(1.92F))
			}, {
				"gloss.widget.term.font", FontCache.getInstance().getFont("dialog", 0, 12)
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
		CONTENTS_1072x1448_300 = (new Object[][] {
			
		});
		CONTENTS_758x1024_212 = (new Object[][] {
			
		});
		CONTENTS_600x800_167 = (new Object[][] {
			
		});
		// The single entry repeats the default table's reader bounds of 223.94 by 170.4.
		CONTENTS_1264x1680_300 = new Object[][] {
			{
				"dialog.bounds.reader", new Dimension(pixVal(223.94F), pixVal(170.4F))
			}
		};
	}
}
