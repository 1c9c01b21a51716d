/*
 * Supplies the German texts and layout values for the flashcard screen as a table of key/value
 * pairs in CONTENTS_DEFAULT, which the constructor fills in once when the bundle is created. Fonts
 * come from the shared FontCache instance. Every border inset, dimension and size, except the
 * three vertical struts, is passed through pixVal to get its int value. Text entries holding {n}
 * placeholders are patterns that the caller fills with arguments. The three resolution-specific
 * tables are set to empty arrays.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;

/**
 * Extends KindleResourceBundle, not the KindleResourceBundle2 base used by the two vocabulary
 * bundles, so the tables it fills belong to that other base class.
 */
public class FlashCardResources_de extends KindleResourceBundle
{
	/**
	 * All values are built eagerly: each getFont, BorderFactory and Box call runs here, so
	 * creating the bundle creates every font, border and strut listed, whether or not its key is
	 * ever read.
	 */
	public FlashCardResources_de () {
		// Each row is {key, value}, and the values are of mixed types (Font, Border, String,
		// Integer, Dimension, Component), so a reader must cast to the type its key holds. In
		// getFont, style 0 equals Font.PLAIN and the last argument is the point size. With
		// arguments 3 and 12, flashcard.progress.header gives "3/12". flashcards.action.name picks
		// its text from argument 0: "learning" gives the Lernen move text, "mastered" gives the
		// Beherrscht one, and any other value gives an empty string.
		this.CONTENTS_DEFAULT = 
			new Object[][]{
				{"flashcard.definition.font", FontCache.getInstance().getFont("dialog", 0, 8)},
				{"flashcard.definition.label", "Definition"},
				{"flashcard.definition.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},

				{"flashcard.word.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13)},
				{"flashcard.word.border", BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},
				{"flashcard.header.border", BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},

				{"flashcard.usage.font", FontCache.getInstance().getFont("dialog", 0, 8)},
				{"flashcard.book.title.font", FontCache.getInstance().getFont("dialog", 0, 6)},
				{"flashcard.mastered.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
				{"flashcard.mastered.button.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(1.7f), pixVal(6.79f), pixVal(1.7f))},
				{"flashcard.mastered.button.separator.border", BorderFactory.createMatteBorder(pixVal(.34f), 0, 0, 0, Color.BLACK)},
				
				{"flashcard.exit.button.font", FontCache.getInstance().getFont("dialog", 0, 9)},
				{"flashcard.exit.button.label", "" + (char)0xf839 + " Karteikarten schlie" + (char)0xdf + "en"},
				
				{"flashcard.usage.rows", new Integer(1)},
				{"flashcard.usage.maxlines", new Integer(5)},

				{"flashcard.back.arrow", "" + (char)0xf83f},
				{"flashcard.forward.arrow", "" + (char)0xf83e},
				{"flashcard.arrow.font", FontCache.getInstance().getFont("dialog", 0, 20)},
				{"flashcard.arrow.border", BorderFactory.createEmptyBorder(pixVal(50.94f), pixVal(3.4f), pixVal(50.94f), pixVal(3.4f))},
        {"flashcard.arrow.tap.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, pixVal(6.79f))},

        {"flashcard.progress.header", "{0}/{1}"},
				{"flashcard.progress.font", FontCache.getInstance().getFont("dialog", 0, 8)},
				{"flashcard.progress.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), 0)},
				{"flashcard.mastered.header", "Beherrschte W" + (char)0xf6 + "rter: {0}"},
				{"flashcard.mastered.header.font", FontCache.getInstance().getFont("dialog", 0, 9)},

				{"flashcards.action.name", "{0,select,learning {In " + (char)0x201E + "Lernen" + (char)0x201C + " verschieben} mastered {In " + (char)0x201E + "Beherrscht" + (char)0x201C + " verschieben} other {}}"},

				{"flashcard.view.dimension", new Dimension(pixVal(203.77f), pixVal(169.81f))},
				{"flashcard.view.header.border", BorderFactory.createEmptyBorder(pixVal(.68f), pixVal(11.89f), pixVal(.68f), pixVal(11.89f))},
				{"flashcard.view.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(.68f), 0, Color.BLACK)},
        {"flashcard.view.header.tap.border", BorderFactory.createEmptyBorder(pixVal(2.72f), pixVal(1.7f), pixVal(2.72f), pixVal(1.7f))},
				{"flashcard.view.body.border", BorderFactory.createEmptyBorder(pixVal(74.72f), pixVal(3.4f), pixVal(88.3f), pixVal(3.4f))},
				{"flashcard.back.usage.label", "Textstelle"},
				{"flashcard.back.usage.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
				{"flashcard.back.usage.font", FontCache.getInstance().getFont("dialog", 0, 8)},
				{"flashcard.back.header.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), pixVal(3.4f))},
				{"flashcard.front.header.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), pixVal(3.4f))},
				{"flashcard.front.header.min.vertical.spacing", Box.createVerticalStrut(15)},
				{"flashcard.front.word.min.vertical.spacing", Box.createVerticalStrut(5)},
				{"flashcard.front.usage.min.vertical.spacing", Box.createVerticalStrut(0)},
				{"flashcard.panel.border", BorderFactory.createEmptyBorder(0, pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},
				{"flashcard.panel.tip.size", new Integer(pixVal(10.19f))},
				{"flashcard.panel.border.size", new Integer(pixVal(1.02f))},
            	{"flashcard.panel.shadow.size", new Integer(pixVal(.68f))},
            	{"flashcard.tip.border.size", new Integer(pixVal(1.02f))},
            	{"flashcard.model.size", new Integer(pixVal(3.4f))}
			}
		;

        // No entries are given for these three display sizes, so for them this class offers only
        // the default table above.
        this.CONTENTS_600x800_167 = new Object[0][0];
		this.CONTENTS_758x1024_212 = new Object[0][0];
	    this.CONTENTS_1072x1448_300 = new Object[0][0];
	}
}
