/*
 * Supplies the Italian-language values for the vocabulary flash-card screen as a table of
 * key/value rows. Each row pairs a string key with a font, a label or pattern string, a Swing
 * border, a Dimension, a boxed Integer or a vertical strut component. All values are built once in
 * the constructor and placed in the inherited CONTENTS_DEFAULT table, while the three
 * screen-variant tables are set to empty arrays. Float sizes are passed through the inherited
 * pixVal to get the integer values that the borders, the dimension and the size entries take.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;

/**
 * Extends KindleResourceBundle, which provides the CONTENTS_DEFAULT and resolution tables and the
 * pixVal method used here without declaring them.
 */
public class FlashCardResources_it extends KindleResourceBundle {
    /**
     * Builds every entry eagerly: fonts are requested from the shared FontCache instance, and each
     * border, Dimension and strut is created here, so constructing the bundle creates all of them
     * even if a screen reads only a few. Box.createVerticalStrut returns a new invisible component
     * of the given fixed height.
     */
    public FlashCardResources_it() {
        // Each row is {key, value}, and a value is reached only through its key string; only the
        // labels and patterns are in Italian. Border arguments follow the BorderFactory order top,
        // left, bottom, right, so flashcard.word.border pads only above and below. The matte
        // separators draw a black line on one side only: the top for the mastered button and the
        // bottom for the view header. In flashcard.progress.header, filling {0} and {1} with 3 and
        // 10 gives 3/10. The select pattern in flashcards.action.name picks a label for learning
        // or mastered and an empty string for any other value.
        CONTENTS_DEFAULT = new Object[][] {{
            "flashcard.definition.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 0, 8)
        }, {
            "flashcard.definition.label",
            "Visualizza definizione"
        }, {
            "flashcard.definition.border",
            BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F))
        }, {
            "flashcard.word.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 1, 13)
        }, {
            "flashcard.word.border",
            BorderFactory.createEmptyBorder(pixVal(3.4F), 0, pixVal(3.4F), 0)
        }, {
            "flashcard.header.border",
            BorderFactory.createEmptyBorder(pixVal(3.4F), 0, pixVal(3.4F), 0)
        }, {
            "flashcard.usage.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 0, 8)
        }, {
            "flashcard.book.title.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 0, 6)
        }, {
            "flashcard.mastered.button.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 1, 8)
        }, {
            "flashcard.mastered.button.border",
            BorderFactory.createEmptyBorder(pixVal(6.79F), pixVal(1.7F), pixVal(6.79F), pixVal(1.7F))
        }, {
            "flashcard.mastered.button.separator.border",
            BorderFactory.createMatteBorder(pixVal(0.34F), 0, 0, 0, Color.BLACK)
        }, {
            "flashcard.exit.button.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 0, 9)
        }, {
            "flashcard.exit.button.label",
            "\uF839 Esci da Schede della Parola"
        }, {
            "flashcard.usage.rows", new Integer(1)
        }, {
            "flashcard.usage.maxlines", new Integer(5)
        }, {
            "flashcard.back.arrow",
            "\uF83F"
        }, {
            "flashcard.forward.arrow",
            "\uF83E"
        }, {
            "flashcard.arrow.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 0, 20)
        }, {
            "flashcard.arrow.border",
            BorderFactory.createEmptyBorder(pixVal(50.94F), pixVal(3.4F), pixVal(50.94F), pixVal(3.4F))
        }, {
            "flashcard.arrow.tap.border",
            BorderFactory.createEmptyBorder(0, pixVal(6.79F), 0, pixVal(6.79F))
        }, {
            "flashcard.progress.header",
            "{0}/{1}"
        }, {
            "flashcard.progress.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 0, 8)
        }, {
            "flashcard.progress.border",
            BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(1.7F), 0)
        }, {
            "flashcard.mastered.header",
            "Parole apprese: {0}"
        }, {
            "flashcard.mastered.header.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 0, 9)
        }, {
            "flashcards.action.name",
            "{0,select,learning {Contrassegna come Apprendimento} mastered {Contrassegna come Appresa} other {}}"
        }, {
            "flashcard.view.dimension",
            new Dimension(pixVal(203.77F), pixVal(169.81F))
        }, {
            "flashcard.view.header.border",
            BorderFactory.createEmptyBorder(pixVal(0.68F), pixVal(11.89F), pixVal(0.68F), pixVal(11.89F))
        }, {
            "flashcard.view.header.separator.border",
            BorderFactory.createMatteBorder(0, 0, pixVal(0.68F), 0, Color.BLACK)
        }, {
            "flashcard.view.header.tap.border",
            BorderFactory.createEmptyBorder(pixVal(2.72F), pixVal(1.7F), pixVal(2.72F), pixVal(1.7F))
        }, {
            "flashcard.view.body.border",
            BorderFactory.createEmptyBorder(pixVal(74.72F), pixVal(3.4F), pixVal(88.3F), pixVal(3.4F))
        }, {
            "flashcard.back.usage.label",
            "Visualizza utilizzo"
        }, {
            "flashcard.back.usage.border",
            BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F))
        }, {
            "flashcard.back.usage.font",
            com.amazon.ebook.util.text.FontCache.getInstance().getFont("dialog", 0, 8)
        }, {
            "flashcard.back.header.border",
            BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(10.19F), pixVal(1.7F), pixVal(3.4F))
        }, {
            "flashcard.front.header.border",
            BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(10.19F), pixVal(1.7F), pixVal(3.4F))
        }, {
            "flashcard.front.header.min.vertical.spacing",
            javax.swing.Box.createVerticalStrut(15)
        }, {
            "flashcard.front.word.min.vertical.spacing",
            javax.swing.Box.createVerticalStrut(5)
        }, {
            "flashcard.front.usage.min.vertical.spacing",
            javax.swing.Box.createVerticalStrut(0)
        }, {
            "flashcard.panel.border",
            BorderFactory.createEmptyBorder(0, pixVal(3.4F), pixVal(3.4F), pixVal(3.4F))
        }, {
            "flashcard.panel.tip.size",
            new Integer(pixVal(10.19F))
        }, {
            "flashcard.panel.border.size",
            new Integer(pixVal(1.02F))
        }, {
            "flashcard.panel.shadow.size",
            new Integer(pixVal(0.68F))
        }, {
            "flashcard.tip.border.size",
            new Integer(pixVal(1.02F))
        }, {
            "flashcard.model.size",
            new Integer(pixVal(3.4F))
        }};
        // The three resolution-named tables get empty arrays rather than null, so this bundle
        // defines no entries specific to them and every value it offers sits in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
