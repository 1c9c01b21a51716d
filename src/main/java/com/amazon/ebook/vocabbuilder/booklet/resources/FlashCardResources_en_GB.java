/*
 * Supplies British English values for the flashcard screen as a keyed resource table of label
 * strings, message patterns, fonts, empty and matte borders, vertical struts, integer counts and a
 * view size. The constructor builds every value eagerly and stores it in table fields inherited
 * from KindleResourceBundle. Only the default table carries rows; both DPI-named tables are set to
 * empty arrays.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;

/**
 * Adds no methods of its own and only assigns inherited table fields, so lookup by key is handled
 * wholly by KindleResourceBundle.
 */
public class FlashCardResources_en_GB extends KindleResourceBundle {
   /**
    * The FontCache, BorderFactory and Box calls run once per instance, in row order, and their
    * results are stored directly in the rows. The three struts are fixed-height components of 30,
    * 5 and 0 pixels; the zero one still takes a place in a layout but adds no height. The body
    * border pads 220 + 260 = 480 pixels vertically and 10 + 10 = 20 horizontally. Pattern rows
    * keep their placeholders: the progress header filled with 3 and 12 reads "3/12", and the
    * action name picks its text from argument 0, giving empty text for any value other than
    * learning or mastered.
    */
   public FlashCardResources_en_GB() {
      // Each row is {key, value}. Fonts come from FontCache.getInstance().luc with a family name, an int that is 0
      // or 1 in these rows, and a size. Borders list top, left, bottom, right in pixels.
      this.CONTENTS_DEFAULT = new Object[][]{
            {"flashcard.definition.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"flashcard.definition.label", "See Definition"},
            {"flashcard.definition.border", BorderFactory.createEmptyBorder(5, 5, 5, 5)},
            {"flashcard.word.font", FontCache.getInstance().getFont("Baskerville", 1, 13)},
            {"flashcard.word.border", BorderFactory.createEmptyBorder(10, 0, 10, 0)},
            {"flashcard.header.border", BorderFactory.createEmptyBorder(10, 0, 10, 0)},
            {"flashcard.usage.font", FontCache.getInstance().getFont("Baskerville", 0, 8)},
            {"flashcard.book.title.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            {"flashcard.mastered.button.font", FontCache.getInstance().getFont("dialog", 1, 8)},
            {"flashcard.mastered.button.border", BorderFactory.createEmptyBorder(20, 5, 20, 5)},
            {"flashcard.mastered.button.separator.border", BorderFactory.createMatteBorder(1, 0, 0, 0, Color.BLACK)},
            {"flashcard.exit.button.font", FontCache.getInstance().getFont("dialog", 0, 9)},
            {"flashcard.exit.button.label", "\uf839 Exit Flashcards"},
            {"flashcard.usage.rows", new Integer(1)},
            {"flashcard.usage.maxlines", new Integer(5)},
            {"flashcard.back.arrow", "\uf83f"},
            {"flashcard.forward.arrow", "\uf83e"},
            {"flashcard.arrow.font", FontCache.getInstance().getFont("dialog", 0, 20)},
            {"flashcard.arrow.border", BorderFactory.createEmptyBorder(150, 10, 150, 10)},
            {"flashcard.arrow.tap.border", BorderFactory.createEmptyBorder(0, 20, 0, 20)},
            {"flashcard.progress.header", "{0}/{1}"},
            {"flashcard.progress.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"flashcard.progress.border", BorderFactory.createEmptyBorder(5, 0, 5, 0)},
            {"flashcard.mastered.header", "Words mastered: {0}"},
            {"flashcard.mastered.header.font", FontCache.getInstance().getFont("dialog", 0, 9)},
            {"flashcards.action.name", "{0,select,learning {Mark as Learning} mastered {Mark as Mastered} other {}}"},
            {"flashcard.view.dimension", new Dimension(600, 500)},
            {"flashcard.view.header.border", BorderFactory.createEmptyBorder(2, 35, 2, 35)},
            {"flashcard.view.header.separator.border", BorderFactory.createMatteBorder(0, 0, 2, 0, Color.BLACK)},
            {"flashcard.view.header.tap.border", BorderFactory.createEmptyBorder(8, 5, 8, 5)},
            {"flashcard.view.body.border", BorderFactory.createEmptyBorder(220, 10, 260, 10)},
            {"flashcard.back.usage.label", "See Usage"},
            {"flashcard.back.usage.border", BorderFactory.createEmptyBorder(5, 5, 5, 5)},
            {"flashcard.back.usage.font", FontCache.getInstance().getFont("dialog", 0, 8)},
            {"flashcard.back.header.border", BorderFactory.createEmptyBorder(5, 30, 5, 10)},
            {"flashcard.front.header.border", BorderFactory.createEmptyBorder(5, 30, 5, 10)},
            {"flashcard.front.header.min.vertical.spacing", Box.createVerticalStrut(30)},
            {"flashcard.front.word.min.vertical.spacing", Box.createVerticalStrut(5)},
            {"flashcard.front.usage.min.vertical.spacing", Box.createVerticalStrut(0)},
            {"flashcard.panel.border", BorderFactory.createEmptyBorder(0, 10, 10, 10)},
            {"flashcard.panel.tip.size", new Integer(30)},
            {"flashcard.panel.border.size", new Integer(3)},
            {"flashcard.panel.shadow.size", new Integer(2)},
            {"flashcard.tip.border.size", new Integer(3)},
            {"flashcard.model.size", new Integer(10)}};
      // Both DPI-named tables are zero-length arrays, so this class supplies no
      // resolution-specific rows, and each key above has only its default value here.
      this.CONTENTS_DPI_167 = new Object[0][];
      this.CONTENTS_DPI_212 = new Object[0][];
   }

}
