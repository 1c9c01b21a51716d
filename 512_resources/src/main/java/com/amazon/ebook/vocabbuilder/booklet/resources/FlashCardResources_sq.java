/*
 * Builds the flash card view's table of display settings, each row pairing a String key with its
 * value: fonts, empty and matte borders, label and pattern strings, arrow glyph strings, row and
 * line counts, a view dimension, vertical struts and integer sizes. The constructor fills the
 * inherited CONTENTS_DEFAULT table and gives the three screen-named tables zero rows, so only the
 * default table carries entries in this bundle. Fractional measures pass through the inherited
 * pixVal, whose int result is what BorderFactory, Dimension and Integer take here. The strut
 * heights 15, 5 and 0 are raw ints that skip pixVal.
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
 * Flash card dialog window resources
 */
public class FlashCardResources_sq extends KindleResourceBundle {

    /**
     * Every value is created when the bundle is constructed and nothing is static, so each
     * instance calls BorderFactory and Box again and holds its own border and strut objects.
     */
    public FlashCardResources_sq() {
        // Borders follow BorderFactory's top, left, bottom, right order: the arrow border pads
        // 50.94 above and below but 3.4 at the sides, and the body border pads 74.72 on top and
        // 88.3 at the bottom. Each of the two matte separators draws a single black edge, on top
        // of the mastered button and under the view header. Usage text gets 1 row but up to 5
        // lines. The progress header puts {0} before the slash and {1} after it, so 3 and 12 give
        // 3/12. The flashcards.action.name select pattern gives empty text for any key other than
        // learning or mastered.
        CONTENTS_DEFAULT = new Object[][] {
            {"flashcard.definition.font", FontCache.bip().s("07921\u300cd\u00ee\u00e1l\u00f3g\u300d", Font.PLAIN, 8)},
            {"flashcard.definition.label", "48866\u300cS\u00e8\u00e9 D\u00eaf\u00efn\u00ect\u00ed\u00f4n\u300d"},
            {"flashcard.definition.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},

            {"flashcard.word.font", FontCache.bip().s("56552\u300cd\u00ee\u00e2l\u00f5g\u300d", Font.BOLD, 13)},
            {"flashcard.word.border", BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},

            {"flashcard.header.border", BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},

            {"flashcard.usage.font", FontCache.bip().s("56423\u300cd\u00ef\u00e3l\u00f6g\u300d", Font.PLAIN, 8)},
            {"flashcard.book.title.font", FontCache.bip().s("64113\u300cd\u00ec\u00e4l\u00f8g\u300d", Font.PLAIN, 6)},

            {"flashcard.mastered.button.font", FontCache.bip().s("43329\u300cd\u00ed\u00e5l\u00f2g\u300d", Font.BOLD, 8)},

            {"flashcard.mastered.button.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(1.7f), pixVal(6.79f), pixVal(1.7f))},
            {"flashcard.mastered.button.separator.border", BorderFactory.createMatteBorder(pixVal(0.34f), 0, 0, 0, Color.BLACK)},

            {"flashcard.exit.button.font", FontCache.bip().s("24420\u300cd\u00ee\u00e0l\u00f3g\u300d", Font.PLAIN, 9)},
            {"flashcard.exit.button.label", "49713\u300c\uf839 \u00c8x\u00eft Fl\u00e1shc\u00e2rds\u300d"},

            {"flashcard.usage.rows", new Integer(1)},
            {"flashcard.usage.maxlines", new Integer(5)},
            {"flashcard.back.arrow", "\uf83f"},
            {"flashcard.forward.arrow", "\uf83e"},

            {"flashcard.arrow.font", FontCache.bip().s("01231\u300cd\u00ec\u00e3l\u00f4g\u300d", Font.PLAIN, 20)},
            {"flashcard.arrow.border", BorderFactory.createEmptyBorder(pixVal(50.94f), pixVal(3.4f), pixVal(50.94f), pixVal(3.4f))},
            {"flashcard.arrow.tap.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, pixVal(6.79f))},

            {"flashcard.progress.header", "{0}/{1}"},
            {"flashcard.progress.font", FontCache.bip().s("48271\u300cd\u00ed\u00e4l\u00f5g\u300d", Font.PLAIN, 8)},
            {"flashcard.progress.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), 0)},

            {"flashcard.mastered.header", "28579\u300cW\u00f6rds m\u00e5st\u00ebr\u00e8d: {0}\u300d"},
            {"flashcard.mastered.header.font", FontCache.bip().s("49852\u300cd\u00ee\u00e0l\u00f8g\u300d", Font.PLAIN, 9)},

            {"flashcards.action.name", "47215\u300c{0,select,learning {Mark as Learning} mastered {Mark as Mastered} other {}}\u300d"},

            {"flashcard.view.dimension", new Dimension(pixVal(203.77f), pixVal(169.81f))},
            {"flashcard.view.header.border", BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(11.89f), pixVal(0.68f), pixVal(11.89f))},
            {"flashcard.view.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, Color.BLACK)},
            {"flashcard.view.header.tap.border", BorderFactory.createEmptyBorder(pixVal(2.72f), pixVal(1.7f), pixVal(2.72f), pixVal(1.7f))},
            {"flashcard.view.body.border", BorderFactory.createEmptyBorder(pixVal(74.72f), pixVal(3.4f), pixVal(88.3f), pixVal(3.4f))},

            {"flashcard.back.usage.label", "33983\u300cS\u00e9\u00ea \u00d9s\u00e1g\u00eb\u300d"},
            {"flashcard.back.usage.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"flashcard.back.usage.font", FontCache.bip().s("39928\u300cd\u00ef\u00e2l\u00f2g\u300d", Font.PLAIN, 8)},

            {"flashcard.back.header.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), pixVal(3.4f))},

            {"flashcard.front.header.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f), pixVal(3.4f))},
            {"flashcard.front.header.min.vertical.spacing", Box.createVerticalStrut(15)},
            {"flashcard.front.word.min.vertical.spacing", Box.createVerticalStrut(5)},
            {"flashcard.front.usage.min.vertical.spacing", Box.createVerticalStrut(0)},
            {"flashcard.panel.border", BorderFactory.createEmptyBorder(0, pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},
            {"flashcard.panel.tip.size", new Integer(pixVal(10.19f))},
            {"flashcard.panel.border.size", new Integer(pixVal(1.02f))},
            {"flashcard.panel.shadow.size", new Integer(pixVal(0.68f))},
            {"flashcard.tip.border.size", new Integer(pixVal(1.02f))},
            {"flashcard.model.size", new Integer(pixVal(3.4f))},
        };

        // A zero-row table holds no key-value pairs, so this field contributes no entries of its
        // own.
        CONTENTS_600x800_167 = new Object[0][];

        // Also empty, so no key is paired with a value in this table.
        CONTENTS_758x1024_212 = new Object[0][];

        // Zero rows here as well, so none of the three screen-named tables adds anything beyond
        // CONTENTS_DEFAULT.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
