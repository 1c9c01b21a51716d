/*
 * Holds the British English resources for the main vocabulary views: row and column counts,
 * breadcrumb header patterns, fonts, borders, navigation glyph strings, button colours and content
 * sizes. The constructor fills three tables inherited from KindleResourceBundle. These are a
 * default table and two DPI-named tables that carry the same five keys, with larger sizes in the
 * 212 table.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Declares no methods, so retrieval by key is done entirely by KindleResourceBundle.
 */
public class VocabularyResources_en_GB extends KindleResourceBundle {
   public VocabularyResources_en_GB() {
      // The crum patterns take a selector in argument 0 and a count in argument 1. With true and 7
      // the learning pattern gives "Learning (7)" followed by a glyph, with false it omits the
      // glyph, and any other selector yields empty text. The plain crum headers format only the
      // count, as an integer. The button colours come in pairs: each xor entry swaps white and
      // black relative to its plain background or foreground entry. Matte borders here draw a
      // single bottom line, 2 pixels under the crum header and 1 pixel under home panels and the
      // filter.
      this.CONTENTS_DEFAULT = new Object[][]{
            {"vocab.rows.in.word.view", new Integer(10)},
            {"vocab.rows.in.word.view.filtered", new Integer(8)},
            {"vocab.rows.in.book.view", new Integer(8)},
            {"vocab.columns.in.word.view", new Integer(3)},
            {"vocab.columns.in.book.view", new Integer(1)},
            {"crum.header.learning", "Learning ({0,number,integer})"},
            {"crum.header.mastered", "Mastered ({0,number,integer})"},
            {"crum.learning.pattern", "{0,select,true {Learning ({1,number,integer}) \uf816} false {Learning ({1,number,integer})} other {}}"},
            {"crum.mastered.pattern", "{0,select,true {Mastered ({1,number,integer}) \uf816} false {Mastered ({1,number,integer})} other {}}"},
            {"crum.header.words", "Words"},
            {"crum.header.books", "Books"},
            {"crum.header.separator.border", BorderFactory.createMatteBorder(0, 0, 2, 0, Color.BLACK)},
            {"crum.learning.index", new Integer(0)},
            {"crum.mastered.index", new Integer(1)},
            {"vocab.usage.home.font", FontCache.getInstance().getFont("Baskerville", 0, 8)},
            {"vocab.usage.home.font.bold", FontCache.getInstance().getFont("Baskerville", 1, 8)},
            {"vocab.usage.home.maxlines", new Integer(2)},
            {"vocab.usage.home.margins", new Insets(25, 0, 0, 0)},
            {"vocab.usage.dialog.margins", new Insets(25, 0, 20, 20)},
            {"vocab.usage.dialog.border", BorderFactory.createEmptyBorder(20, 35, 0, 0)},
            {"vocab.usage.dialog.component.borders", BorderFactory.createEmptyBorder(20, 20, 20, 20)},
            {"vocab.book.title.icon", "\u25b6"},
            {"vocab.book.title.label.border", BorderFactory.createEmptyBorder(0, 0, 15, 10)},
            {"vocab.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", 0, 6)},
            {"vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, 20, 30)},
            {"vocab.home.cell.border", BorderFactory.createEmptyBorder(0, 40, 0, 30)},
            {"vocab.home.view.border", BorderFactory.createEmptyBorder(5, 5, 10, 0)},
            {"vocab.home.panel.border", BorderFactory.createMatteBorder(0, 0, 1, 0, Color.BLACK)},
            {"vocab.home.word.border", BorderFactory.createEmptyBorder(5, 5, 5, 5)},
            {"vocab.word.home.font", FontCache.getInstance().getFont("dialog", 1, 9)},
            {"vocab.home.grid.font", FontCache.getInstance().getFont("dialog", 0, 10)},
            {"vocab.home.grid.separator.vgap", new Integer(5)},
            {"vocab.home.navigation.panel.size", new Dimension(37, 37)},
            {"vocab.home.navigation.panel.border", BorderFactory.createEmptyBorder(5, 10, 5, 5)},
            {"vocab.home.navigation.arrow.right", "\uf83d"},
            {"vocab.home.navigation.arrow.left", "\uf83b"},
            {"vocab.filter.header.text", "\uf839 Any Book"},
            {"vocab.filter.header.font", FontCache.getInstance().getFont("dialog", 1, 8)},
            {"vocab.filter.book.title.font", FontCache.getInstance().getFont("dialog", 0, 10)},
            {"vocab.filter.book.title.border", BorderFactory.createEmptyBorder(0, 20, 0, 0)},
            {"vocab.filter.book.author.font", FontCache.getInstance().getFont("dialog", 0, 7)},
            {"vocab.filter.book.author.border", BorderFactory.createEmptyBorder(0, 20, 0, 0)},
            {"vocab.filter.header.border", BorderFactory.createEmptyBorder(15, 40, 0, 65)},
            {"vocab.filter.separator.border", BorderFactory.createMatteBorder(0, 0, 1, 0, Color.BLACK)},
            {"vocab.filter.book.panel.border", BorderFactory.createEmptyBorder(5, 10, 20, 0)},
            {"flashcards.header.mastered", "Words mastered: {0}"},
            {"vocab.home.footer.flashcards.name", "Flashcards"},
            {"vocab.menu.action.name", "About Vocabulary Builder"},
            {"vocab.chrome.title.name", "Vocabulary Builder"},
            {"vocab.list.menu.notch.dimension", new Dimension(650, 200)},
            {"button.background.color", KindleColor.WHITE},
            {"button.background.xor.color", KindleColor.BLACK},
            {"button.foreground.color", KindleColor.BLACK},
            {"button.foreground.xor.color", KindleColor.WHITE}};
      // The 167 values hold the content widths: the book text area at 514 is 25 pixels narrower
      // than the 539 content width, and the word view preferred width at 474 is 65 narrower.
      this.CONTENTS_DPI_167 = new Object[][]{
            {"vocab.filter.label.icon", "/com/amazon/ebook/vocabbuilder/booklet/resources/assets/yoshime3/backArrow.png"},
            {"vocab.home.word.view.content.dimension", new Dimension(539, 583)},
            {"vocab.home.book.view.content.dimension", new Dimension(539, 467)},
            {"vocab.home.book.view.textarea.width", new Integer(514)},
            {"vocab.home.word.view.preferred.width", new Integer(474)}};
      // Uses the same keys in the same order, and the same icon path, as the 167 table. The
      // content dimensions follow the 212 to 167 ratio: 539 × 212 / 167 ≈ 684.2 and 583 × 212 /
      // 167 ≈ 740.1 match 684 and 740 here.
      this.CONTENTS_DPI_212 = new Object[][]{
            {"vocab.filter.label.icon", "/com/amazon/ebook/vocabbuilder/booklet/resources/assets/yoshime3/backArrow.png"},
            {"vocab.home.word.view.content.dimension", new Dimension(684, 740)},
            {"vocab.home.book.view.content.dimension", new Dimension(684, 592)},
            {"vocab.home.book.view.textarea.width", new Integer(650)},
            {"vocab.home.word.view.preferred.width", new Integer(600)}};
   }
}
