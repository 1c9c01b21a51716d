/*
 * Fills a German KindleResourceBundle table with text, sizes, fonts, borders and drawing objects
 * for a Word Wise introduction dialog and its sample gloss widget. The constructor first works out
 * shared pixel values through pixVal and fetches fonts from the FontCache instance. It then builds
 * CONTENTS_DEFAULT as key-value rows that reuse those values. Only CONTENTS_DEFAULT gets entries;
 * the other three tables are set to empty arrays.
 */
package com.amazon.ebook.reader.languagelayer.resources;

import com.amazon.ebook.reader.languagelayer.gloss.ui.GlossWidgetElement;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class FTUXResources_de extends KindleResourceBundle
{
	public FTUXResources_de() {

		// Both dialog sizes share this width and differ only in height: 194.80 for
		// dialog.bounds.reader against 168.40 for dialog.bounds, before pixVal.
		final int dialogWidth = pixVal(223.94f );
		final int dialogHeight = pixVal(168.40f );
		final int readerDialogHeight = pixVal(194.80f );

		final Font plainFont = FontCache.getInstance().getFont("dialog", Font.PLAIN, 8);

		final Font glossFont = FontCache.getInstance().getFont("Helvetica Regular", Font.PLAIN, 9);

		// Vertical margin for the top and bottom of dialog.border; dialogXMargin gives the left
		// and right, since createEmptyBorder takes top, left, bottom, right.
		final int dialogMargin = pixVal( 4.80f );

		final int dialogXMargin = pixVal( 9.72f );

		// Each row is a key followed by its value. In the select patterns, argument 0 equal to
		// true picks the first text and any other value picks the text after other. The
		// line.stroke entry has a dash array of one 1.0 value and phase 0, so it draws alternating
		// 1-unit marks and gaps.
		CONTENTS_DEFAULT = new Object[][] { 
			{ "dialog.title", "Word Wise" },

			{ "dialog.bounds.reader", new Dimension( dialogWidth, readerDialogHeight ) },

			{ "dialog.bounds", new Dimension( dialogWidth, dialogHeight ) },

			{ "dialog.border", 
				BorderFactory.createEmptyBorder( dialogMargin, dialogXMargin, dialogMargin, dialogXMargin ) },

			{ "dialog.close.text", "Schlie\u00dfen" },

			{ "dialog.radio.button.en", "Englisch" },

			{ "dialog.radio.button.zh", "Chinesisch" },

			{ "dialog.radio.button.height", new Integer( pixVal( 13.09f ) ) },

			{ "bold.font",
				 FontCache.getInstance().getFont("dialog", Font.BOLD, 9 ) },

			{ "plain.font", plainFont },

			{ "header.pattern", "{0,select,true{Ben\u00f6tigen Sie Unterst\u00fctzung bei schwierigen W\u00f6rtern?}" +
				" other{Ben\u00f6tigen Sie Unterst\u00fctzung beim Lesen englischer B\u00fccher?}}" },

			{ "explanation.text", "{0,select,true{Word Wise hilft jungen Lesern und Lesern, die Englisch lernen, indem es die" +
				" schwierigsten W\u00f6rter im Buch erl\u00e4utert.}" +
				" other{Word Wise hilft Lesern, die Englisch lernen, indem es die schwierigsten W\u00f6rter im Buch erl\u00e4utert.}}" },

			{ "widget.element.dnt", new GlossWidgetElement( "to make clear", "elucidate", false ) },

			{ "widget.element.dnt.zh", new GlossWidgetElement( "\u9610\u660e", "elucidate", false ) },

			{ "how_to_use.text", "Tippen Sie auf ein Wort, um eine Definition, \u00e4hnliche W\u00f6rter und vieles mehr anzuzeigen." },

			{ "enable.text.pattern", "{0,select,true{Tippen Sie auf \u201eMen\u00fc\u201c und w\u00e4hlen Sie \u201eWord Wise\u201c," +
				" um diese Funktion auszuschalten.}" +
				" other{M\u00f6chten Sie Word Wise f\u00fcr alle kompatiblen B\u00fccher einschalten?}}" },

			{ "button.label", "Word Wise einschalten" },

			{ "gloss.widget.height", new Integer( pixVal( 37.2f ) ) },

			{ "gloss.widget.padding", new Integer( pixVal( 0.51f ) ) },

			{ "gloss.widget.font", glossFont },

			{ "gloss.widget.font.italics", FontCache.getInstance().getFont("Helvetica Regular", Font.ITALIC, 9) },

			{ "gloss.widget.lowconfidence.padding", new Integer( pixVal( 1.92f ) ) },

			{ "gloss.widget.term.font",
			    FontCache.getInstance().getFont("serif", Font.PLAIN, 12 ) },

			{ "gloss.widget.caret.width", new Integer( pixVal( 3.6f ) ) },

			{ "gloss.widget.caret.height", new Integer( pixVal( 1.8f ) ) },

			{ "gloss.widget.line.stroke", new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1.0f, new float[] { 1.0f }, 0.0f) },
		};

	    // These three tables are set to empty arrays rather than left unset, so they hold no rows
	    // and every key above lives only in CONTENTS_DEFAULT.
	    CONTENTS_1072x1448_300 = new Object[0][];

	    CONTENTS_758x1024_212 = new Object[0][];

	    CONTENTS_600x800_167 = new Object[0][];
	}
}
