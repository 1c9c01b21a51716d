/*
 * Supplies the Dutch table of fonts, labels, borders, sizes and message patterns for the flash
 * card screen, each keyed by a dotted string name. The constructor fills CONTENTS_DEFAULT with
 * every entry and sets the three resolution-named tables to empty arrays, so this class supplies
 * entries only through the default table. Lengths are passed through the inherited pixVal, while
 * the vertical struts and the usage row and line counts are plain numbers.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;

public class FlashCardResources_nl extends KindleResourceBundle {
   /**
    * Every value is built when the bundle is constructed: each font is fetched through
    * FontCache.getInstance() and each border, dimension or strut is created right away, so the
    * table holds ready-made objects rather than descriptions of them.
    */
   public FlashCardResources_nl() {
      // BorderFactory.createEmptyBorder takes top, left, bottom and right, so the arrow border,
      // with 50.94 above and below and 3.4 on each side, is tall and narrow. The two matte
      // separators draw a black line only on the top (mastered button) or only on the bottom (view
      // header). The action name pattern chooses its text by its first argument: learning or
      // mastered give a Dutch label, and any other value gives empty text. The progress header
      // fills {0} and {1} in order, so 3 and 10 give 3/10. The three vertical struts use raw
      // heights of 30, 5 and 0 and are not passed through pixVal.
      this.CONTENTS_DEFAULT = new Object[][]{{"flashcard.definition.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"flashcard.definition.label", "Definitie bekijken"}, {"flashcard.definition.border", BorderFactory.createEmptyBorder(this.pixVal(1.7F), this.pixVal(1.7F), this.pixVal(1.7F), this.pixVal(1.7F))}, {"flashcard.word.font", FontCache.getInstance().getFont("dialog", 1, 13)}, {"flashcard.word.border", BorderFactory.createEmptyBorder(this.pixVal(3.4F), 0, this.pixVal(3.4F), 0)}, {"flashcard.header.border", BorderFactory.createEmptyBorder(this.pixVal(3.4F), 0, this.pixVal(3.4F), 0)}, {"flashcard.usage.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"flashcard.book.title.font", FontCache.getInstance().getFont("dialog", 0, 6)}, {"flashcard.mastered.button.font", FontCache.getInstance().getFont("dialog", 1, 8)}, {"flashcard.mastered.button.border", BorderFactory.createEmptyBorder(this.pixVal(6.79F), this.pixVal(1.7F), this.pixVal(6.79F), this.pixVal(1.7F))}, {"flashcard.mastered.button.separator.border", BorderFactory.createMatteBorder(this.pixVal(0.34F), 0, 0, 0, Color.BLACK)}, {"flashcard.exit.button.font", FontCache.getInstance().getFont("dialog", 0, 9)}, {"flashcard.exit.button.label", "\uf839 Flashcards afsluiten"}, {"flashcard.usage.rows", new Integer(1)}, {"flashcard.usage.maxlines", new Integer(5)}, {"flashcard.back.arrow", "\uf83f"}, {"flashcard.forward.arrow", "\uf83e"}, {"flashcard.arrow.font", FontCache.getInstance().getFont("dialog", 0, 20)}, {"flashcard.arrow.border", BorderFactory.createEmptyBorder(this.pixVal(50.94F), this.pixVal(3.4F), this.pixVal(50.94F), this.pixVal(3.4F))}, {"flashcard.arrow.tap.border", BorderFactory.createEmptyBorder(0, this.pixVal(6.79F), 0, this.pixVal(6.79F))}, {"flashcard.progress.header", "{0}/{1}"}, {"flashcard.progress.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"flashcard.progress.border", BorderFactory.createEmptyBorder(this.pixVal(1.7F), 0, this.pixVal(1.7F), 0)}, {"flashcard.mastered.header", "Geleerde woorden: {0}"}, {"flashcard.mastered.header.font", FontCache.getInstance().getFont("dialog", 0, 9)}, {"flashcards.action.name", "{0,select,learning {Markeren als Leren} mastered {Markeren als Geleerd} other {}}"}, {"flashcard.view.dimension", new Dimension(this.pixVal(203.77F), this.pixVal(169.81F))}, {"flashcard.view.header.border", BorderFactory.createEmptyBorder(this.pixVal(0.68F), this.pixVal(11.89F), this.pixVal(0.68F), this.pixVal(11.89F))}, {"flashcard.view.header.separator.border", BorderFactory.createMatteBorder(0, 0, this.pixVal(0.68F), 0, Color.BLACK)}, {"flashcard.view.header.tap.border", BorderFactory.createEmptyBorder(this.pixVal(2.72F), this.pixVal(1.7F), this.pixVal(2.72F), this.pixVal(1.7F))}, {"flashcard.view.body.border", BorderFactory.createEmptyBorder(this.pixVal(74.72F), this.pixVal(3.4F), this.pixVal(88.3F), this.pixVal(3.4F))}, {"flashcard.back.usage.label", "Gebruik bekijken"}, {"flashcard.back.usage.border", BorderFactory.createEmptyBorder(this.pixVal(1.7F), this.pixVal(1.7F), this.pixVal(1.7F), this.pixVal(1.7F))}, {"flashcard.back.usage.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"flashcard.back.header.border", BorderFactory.createEmptyBorder(this.pixVal(1.7F), this.pixVal(10.19F), this.pixVal(1.7F), this.pixVal(3.4F))}, {"flashcard.front.header.border", BorderFactory.createEmptyBorder(this.pixVal(1.7F), this.pixVal(10.19F), this.pixVal(1.7F), this.pixVal(3.4F))}, {"flashcard.front.header.min.vertical.spacing", Box.createVerticalStrut(30)}, {"flashcard.front.word.min.vertical.spacing", Box.createVerticalStrut(5)}, {"flashcard.front.usage.min.vertical.spacing", Box.createVerticalStrut(0)}, {"flashcard.panel.border", BorderFactory.createEmptyBorder(0, this.pixVal(3.4F), this.pixVal(3.4F), this.pixVal(3.4F))}, {"flashcard.panel.tip.size", new Integer(this.pixVal(10.19F))}, {"flashcard.panel.border.size", new Integer(this.pixVal(1.02F))}, {"flashcard.panel.shadow.size", new Integer(this.pixVal(0.68F))}, {"flashcard.tip.border.size", new Integer(this.pixVal(1.02F))}, {"flashcard.model.size", new Integer(this.pixVal(3.4F))}};
      // These three resolution tables are empty arrays, so they add no keys of their own and every
      // value in this class comes from the default table above.
      this.CONTENTS_600x800_167 = new Object[0][];
      this.CONTENTS_758x1024_212 = new Object[0][];
      this.CONTENTS_1072x1448_300 = new Object[0][];
   }
}
