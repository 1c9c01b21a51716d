/*
 * Builds the German table for a Pinyin introduction dialog and its sample gloss widget. Sizes are
 * computed with pixVal and fonts fetched from FontCache before being listed in CONTENTS_DEFAULT.
 * Besides three empty tables, it fills a fourth, CONTENTS_1264x1680_300, with one row.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class PinyinFTUXResources_de extends KindleResourceBundle
{
	public PinyinFTUXResources_de() {

		final int dialogWidth = pixVal( 223.94f );
		final int dialogHeight = pixVal( 168.4f );

		// For reader dialog
		final int readerDialogHeight = pixVal( 170.40f );

		// Top and bottom margin of dialog.border; dialogXMargin gives the left and right.
		final int dialogMargin = pixVal( 4.8f );
		final int dialogXMargin = pixVal( 9.72f );

		/* gloss config */
		final int glossHeight = pixVal( 37.2f );

		final int glossPadding = pixVal( 0.51f );
		final int glossLowConfidencePadding = pixVal( 1.92f );

		final int glossCaretWidth = pixVal( 3.6f );
		final int glossCaretHeight = pixVal( 1.8f );

		// Both gloss fonts use the dialog face at size 9, where the Word Wise table uses Helvetica
		// Regular. The italic one is stored under gloss.widget.pinyin.font.italics, not
		// gloss.widget.font.italics.
		final Font glossFont = FontCache.getInstance().getFont("dialog", Font.PLAIN, 9);
		final Font glossEnFont = FontCache.getInstance().getFont("dialog", Font.ITALIC, 9);

		// enable.text.pattern picks its first text when argument 0 is true. The line.stroke entry
		// has a dash array of one 1.0 value and phase 0, so it draws alternating 1-unit marks and
		// gaps.
		CONTENTS_DEFAULT = new Object[][] { 
				{ "dialog.title", "Pinyin" },

				{ "dialog.bounds.reader", new Dimension( dialogWidth, readerDialogHeight ) },

				{ "dialog.bounds", new Dimension( dialogWidth, dialogHeight ) },

				{ "dialog.border", 
					BorderFactory.createEmptyBorder( dialogMargin, dialogXMargin, dialogMargin, dialogXMargin ) },

				{ "dialog.close.text", "Schlie\u00dfen" },

				{ "dialog.radio.button.height", new Integer( pixVal( 13.09f ) ) },

				{ "bold.font",
					 FontCache.getInstance().getFont("dialog", Font.BOLD, 9 ) },

				{ "plain.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8 ) },

				{ "header.pattern", "Ben\u00f6tigen Sie Unterst\u00fctzung bei schwierigen chinesischen Schriftzeichen?" },
				{ "explanation.text", 
					"Pinyin unterst\u00fctzt junge Leser und Leser, die Chinesisch lernen, indem es Aussprachehilfen f\u00fcr die" +
						" schwierigsten Schriftzeichen im Buch anzeigt." },
				{ "widget.element.dnt", new GlossWidgetElement( "d\u00fa", "\u8B9F", false ) },

				{ "how_to_use.text", "" },

				{ "enable.text.pattern", "{0,select,true{Tippen Sie auf \u201eMen\u00fc\u201c und w\u00e4hlen Sie \u201ePinyin\u201c, um diese Funktion" +
					" auszuschalten.}" +
					" other{M\u00f6chten Sie Pinyin f\u00fcr alle kompatiblen B\u00fccher einschalten?}}" },

				{ "button.label", "Pinyin einschalten" },

				{ "gloss.widget.height", new Integer( glossHeight ) },

				{ "gloss.widget.padding", new Integer( glossPadding ) },

				{ "gloss.widget.font", glossFont },

				{ "gloss.widget.pinyin.font.italics", glossEnFont },

				{ "gloss.widget.lowconfidence.padding", new Integer( glossLowConfidencePadding ) },

				{ "gloss.widget.term.font",
					FontCache.getInstance().getFont("dialog", Font.PLAIN, 12 ) },

				{ "gloss.widget.caret.width", new Integer( glossCaretWidth ) },

				{ "gloss.widget.caret.height", new Integer( glossCaretHeight ) },

				{ "gloss.widget.line.stroke", new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] { 1.0f }, 0.0f) },
		};

		CONTENTS_1072x1448_300 = new Object[0][];

		CONTENTS_758x1024_212  = new Object[0][];

		CONTENTS_600x800_167   = new Object[0][];

		// This row repeats dialog.bounds.reader with the same width and height as in
		// CONTENTS_DEFAULT, so both tables give an equal Dimension for that key.
		CONTENTS_1264x1680_300 = new Object[][] {
				{ "dialog.bounds.reader", new Dimension( dialogWidth, readerDialogHeight ) },
			};
	}
}
