/*
 * Builds the Portuguese lookup tables for the flashcard screens as key and value pairs inside the
 * constructor, assigning table fields that are not declared here and so must be inherited from
 * KindleResourceBundle. The values come in several kinds: labels and message patterns, fonts
 * fetched from the shared FontCache, empty and matte borders whose insets come from pixVal,
 * Integer counts and sizes, a Dimension for the card view, and vertical struts from Box. Each
 * value object is created once, when the bundle is constructed. The patterns hold numbered
 * placeholders that the caller fills: flashcard.progress.header with 3 and 20 reads 3/20, and
 * flashcard.mastered.header with 7 reads Palavras aprendidas: 7. Several keys carry equal values,
 * such as the front and back header borders. Each is still a separate entry, so editing one leaves
 * the other as it is.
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
 * Portuguese flashcard bundle: labels, fonts, borders and sizes, keyed by string and read by key
 * from the flashcard views.
 */
public class FlashCardResources_pt extends KindleResourceBundle {

    /**
     * Tables are filled in the constructor, not as static data, because most entries call pixVal,
     * which needs the bundle instance.
     */
    public FlashCardResources_pt()
    {
        // Default table holds every key. Keys and value types must stay the same as in the other
        // language bundles, since callers look values up by key and cast them.
        CONTENTS_DEFAULT = new Object[][]
            {
            {"flashcard.definition.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"flashcard.definition.label", "Ver a defini\u00e7\u00e3o"},
            {"flashcard.definition.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"flashcard.word.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13)},
            {"flashcard.word.border", BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},
            {"flashcard.header.border", BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},
            {"flashcard.usage.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"flashcard.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"flashcard.mastered.button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"flashcard.mastered.button.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(1.7f),
                pixVal(6.79f), pixVal(1.7f))},
            {"flashcard.mastered.button.separator.border", BorderFactory.createMatteBorder(
                pixVal(0.34f), 0, 0, 0, Color.BLACK)},
            {"flashcard.exit.button.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"flashcard.exit.button.label", "\uF839 Sair de flashcards"},
            {"flashcard.usage.rows", new Integer(1)},
            {"flashcard.usage.maxlines", new Integer(5)},
            {"flashcard.back.arrow", "\uF83F"},
            {"flashcard.forward.arrow", "\uF83E"},
            {"flashcard.arrow.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 20)},
            {"flashcard.arrow.border", BorderFactory.createEmptyBorder(pixVal(50.94f), pixVal(3.4f),
                pixVal(50.94f), pixVal(3.4f))},
			{"flashcard.arrow.tap.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, pixVal(6.79f))},
            {"flashcard.progress.header", "{0}/{1}"},
            {"flashcard.progress.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"flashcard.progress.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), 0)},
            {"flashcard.mastered.header", "Palavras aprendidas: {0}"},
            {"flashcard.mastered.header.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"flashcards.action.name", "{0,select,learning {Marcar como Aprendendo} mastered {Marcar como Aprendida} other {}}"},
            {"flashcard.view.dimension", new Dimension(pixVal(203.77f), pixVal(169.81f))},
            {"flashcard.view.header.border", BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(11.89f),
                pixVal(0.68f), pixVal(11.89f))},
            {"flashcard.view.header.separator.border", BorderFactory.createMatteBorder(
                0, 0, pixVal(0.68f), 0, Color.BLACK)},
            {"flashcard.view.header.tap.border", BorderFactory.createEmptyBorder(pixVal(2.72f), pixVal(1.7f),
                pixVal(2.72f), pixVal(1.7f))},
            {"flashcard.view.body.border", BorderFactory.createEmptyBorder(pixVal(74.72f), pixVal(3.4f),
                pixVal(88.30f), pixVal(3.4f))},
            {"flashcard.back.usage.label", "Ver o uso"},
            {"flashcard.back.usage.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f),
                pixVal(1.7f), pixVal(1.7f))},
            {"flashcard.back.usage.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"flashcard.back.header.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f),
                pixVal(1.7f), pixVal(3.4f))},
            {"flashcard.front.header.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f),
                pixVal(1.7f), pixVal(3.4f))},
            {"flashcard.front.header.min.vertical.spacing",
                Box.createVerticalStrut(30)},
            {"flashcard.front.word.min.vertical.spacing",
                Box.createVerticalStrut(5)},
            {"flashcard.front.usage.min.vertical.spacing",
                Box.createVerticalStrut(0)},
            {"flashcard.panel.border", BorderFactory.createEmptyBorder(0, pixVal(3.4f), pixVal(3.4f),
                pixVal(3.4f))},
            {"flashcard.panel.tip.size", new Integer(pixVal(10.19f))},
            {"flashcard.panel.border.size", new Integer(pixVal(1.02f))},
            {"flashcard.panel.shadow.size", new Integer(pixVal(0.68f))},
            {"flashcard.tip.border.size", new Integer(pixVal(1.02f))},
            {"flashcard.model.size", new Integer(pixVal(3.4f))},
            };

        // Empty screen tables add no overrides, so these screen classes use the default values as
        // they stand.
        CONTENTS_600x800_167 = new Object[][]{};

        // Like the 600x800 table above, this one is empty, so on this screen class the fixed
        // numbers in the default table apply unchanged. These include the font point sizes, such
        // as 13 for the word and 20 for the arrows, and the vertical struts of 30, 5 and 0, which
        // go to Box as plain ints rather than through pixVal. To change one of these for this
        // screen alone, add the same key here with its new value, as VocabularyResources_pt does
        // for its crumb bar fonts.
        CONTENTS_758x1024_212 = new Object[][]{};

        // Also empty, so the select pattern under flashcards.action.name behaves here as on the
        // other screens. A first argument of learning yields Marcar como Aprendendo and mastered
        // yields Marcar como Aprendida. Any other value falls to the empty other branch, so an
        // unexpected state gives an empty action name. The usage text limits, one row and at most
        // five lines, likewise come only from the default table.
        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
