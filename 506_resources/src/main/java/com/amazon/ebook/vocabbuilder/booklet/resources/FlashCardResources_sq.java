/*
 * Builds the flashcard screen's table of key/value pairs, created once when the bundle is
 * constructed: label and pattern strings, font entries, Swing borders, a view size, counts and
 * vertical struts. Every row is a two-element array with the key first, and all of them live in
 * CONTENTS_DEFAULT, while the three resolution-named tables are given empty arrays. Lengths pass
 * through the inherited pixVal and are cast to int before they reach BorderFactory, Dimension or
 * Integer, so the pixel count for a number like 1.7f is decided by the base class, not here.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;

/**
 * Inherits the CONTENTS_* fields and pixVal from KindleResourceBundle and only fills those fields.
 */
public class FlashCardResources_sq extends KindleResourceBundle {

    /**
     * Every value, including each border and strut object, is created here, so pixVal and the font
     * calls run once per bundle instance rather than at lookup time.
     */
    public FlashCardResources_sq() {
		// BorderFactory takes top, left, bottom, right, so flashcard.word.border pads only above
		// and below, and the 0.34f matte separator draws black along the top edge alone. Most
		// lengths are multiples of 1.7f: 3.4f is twice it, and 6.79f about four times. The (int)
		// casts drop any fractional part. The three struts use raw 30, 5 and 0 with no pixVal
		// call, and Swing lets a strut component sit in only one container at a time. In
		// MessageFormat placeholder form, "{0}/{1}" reads 3/12 for the arguments 3 and 12.
		this.CONTENTS_DEFAULT = new Object[][] {
    	
			{"flashcard.definition.font", FontCache.bfG().q("07921\u300cd\u00ef\u00e0l\u00f6g\u300d", 0, 8)},
			{"flashcard.definition.label", "48866\u300cS\u00e9\u00ea D\u00ebf\u00ecn\u00edt\u00ee\u00f8n\u300d"},
			{"flashcard.definition.border", BorderFactory.createEmptyBorder((int)pixVal(1.7f), (int)pixVal(1.7f), (int)pixVal(1.7f), (int)pixVal(1.7f))},
			{"flashcard.word.font", FontCache.bfG().q("56552\u300cd\u00ef\u00e1l\u00f2g\u300d", 1, 13)},
			{"flashcard.word.border", BorderFactory.createEmptyBorder((int)pixVal(3.4f), 0, (int)pixVal(3.4f), 0)},
			{"flashcard.header.border", BorderFactory.createEmptyBorder((int)pixVal(3.4f), 0, (int)pixVal(3.4f), 0)},
			{"flashcard.usage.font", FontCache.bfG().q("56423\u300cd\u00ec\u00e2l\u00f3g\u300d", 0, 8)},
			{"flashcard.book.title.font", FontCache.bfG().q("64113\u300cd\u00ed\u00e3l\u00f4g\u300d", 0, 6)},
			{"flashcard.mastered.button.font", FontCache.bfG().q("43329\u300cd\u00ee\u00e4l\u00f5g\u300d", 1, 8)},
			{"flashcard.mastered.button.border", BorderFactory.createEmptyBorder((int)pixVal(6.79f), (int)pixVal(1.7f), (int)pixVal(6.79f), (int)pixVal(1.7f))}, 
			{"flashcard.mastered.button.separator.border", BorderFactory.createMatteBorder((int)pixVal(0.34f), 0, 0, 0, Color.BLACK)}, 
			{"flashcard.exit.button.font", FontCache.bfG().q("24420\u300cd\u00ef\u00e5l\u00f6g\u300d", 0, 9)},		
			{"flashcard.exit.button.label", "49713\u300c\uf839 \u00c9x\u00ect Fl\u00e0shc\u00e1rds\u300d"},
			{"flashcard.usage.rows", new Integer(1)},
			{"flashcard.usage.maxlines", new Integer(5)},
			{"flashcard.back.arrow", "\uf83f"},
			{"flashcard.forward.arrow", "\uf83e"},
			{"flashcard.arrow.font", FontCache.bfG().q("01231\u300cd\u00ed\u00e2l\u00f8g\u300d", 0, 20)},
			{"flashcard.arrow.border", BorderFactory.createEmptyBorder((int)pixVal(50.94f), (int)pixVal(3.4f), (int)pixVal(50.94f), (int)pixVal(3.4f))},
			{"flashcard.arrow.tap.border", BorderFactory.createEmptyBorder(0, (int)pixVal(6.79f), 0, (int)pixVal(6.79f))},
			{"flashcard.progress.header", "{0}/{1}"},
			{"flashcard.progress.font", FontCache.bfG().q("48271\u300cd\u00ee\u00e3l\u00f2g\u300d", 0, 8)},
			{"flashcard.progress.border", BorderFactory.createEmptyBorder((int)pixVal(1.7f), 0, (int)pixVal(1.7f), 0)},
			{"flashcard.mastered.header", "28579\u300cW\u00f3rds m\u00e4st\u00e8r\u00e9d: {0}\u300d"},
			{"flashcard.mastered.header.font", FontCache.bfG().q("49852\u300cd\u00ef\u00e5l\u00f4g\u300d", 0, 9)},
			{"flashcards.action.name", "47215\u300c{0,select,learning {Mark as Learning} mastered {Mark as Mastered} other {}}\u300d"},
			{"flashcard.view.dimension", new Dimension((int)pixVal(203.77f), (int)pixVal(169.81f))},
			{"flashcard.view.header.border", BorderFactory.createEmptyBorder((int)pixVal(0.68f), (int)pixVal(11.89f), (int)pixVal(0.68f), (int)pixVal(11.89f))},
			{"flashcard.view.header.separator.border", BorderFactory.createMatteBorder(0, 0, (int)pixVal(0.68f), 0, Color.BLACK)},
			{"flashcard.view.header.tap.border", BorderFactory.createEmptyBorder((int)pixVal(2.72f), (int)pixVal(1.7f), (int)pixVal(2.72f), (int)pixVal(1.7f))},
			{"flashcard.view.body.border", BorderFactory.createEmptyBorder((int)pixVal(74.72f), (int)pixVal(3.4f), (int)pixVal(88.3f), (int)pixVal(3.4f))},
			{"flashcard.back.usage.label", "33983\u300cS\u00ea\u00eb \u00dbs\u00e0g\u00e8\u300d"},
			{"flashcard.back.usage.border", BorderFactory.createEmptyBorder((int)pixVal(1.7f), (int)pixVal(1.7f), (int)pixVal(1.7f), (int)pixVal(1.7f))},
			{"flashcard.back.usage.font", FontCache.bfG().q("39928\u300cd\u00ec\u00e1l\u00f5g\u300d", 0, 8)},
			{"flashcard.back.header.border", BorderFactory.createEmptyBorder((int)pixVal(1.7f), (int)pixVal(10.19f), (int)pixVal(1.7f), (int)pixVal(3.4f))},
			{"flashcard.front.header.border", BorderFactory.createEmptyBorder((int)pixVal(1.7f), (int)pixVal(10.19f), (int)pixVal(1.7f), (int)pixVal(3.4f))},
			{"flashcard.front.header.min.vertical.spacing", Box.createVerticalStrut(30)},
			{"flashcard.front.word.min.vertical.spacing", Box.createVerticalStrut(5)},
			{"flashcard.front.usage.min.vertical.spacing", Box.createVerticalStrut(0)},
			{"flashcard.panel.border", BorderFactory.createEmptyBorder(0, (int)pixVal(3.4f), (int)pixVal(3.4f), (int)pixVal(3.4f))},
			{"flashcard.panel.tip.size", new Integer((int)pixVal(10.19f))},
			{"flashcard.panel.border.size", new Integer((int)pixVal(1.02f))},
			{"flashcard.panel.shadow.size", new Integer((int)pixVal(0.68f))},
			{"flashcard.tip.border.size", new Integer((int)pixVal(1.02f))},
			{"flashcard.model.size", new Integer((int)pixVal(3.4f))}
    	};
		// These three resolution-named tables are assigned empty arrays, so every key of this
		// bundle is set only in CONTENTS_DEFAULT.
		this.CONTENTS_600x800_167 = new Object[][] {
    	};
		this.CONTENTS_758x1024_212 = new Object[][] {
    	};
		this.CONTENTS_1072x1448_300 = new Object[][] {
    	};
    }
}
