/*
 * Provides the Dutch resource table for the main vocabulary screen: grid row and column counts,
 * breadcrumb header patterns, fonts, borders, navigation glyphs, colors and content sizes. The
 * constructor fills CONTENTS_DEFAULT with all keys, sets three resolution tables to empty arrays,
 * and gives the 1264x1680 table only the three CrumbBar font keys. Lengths go through pixVal,
 * while counts, indexes and the grid gap are plain integers.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyResources_nl extends KindleResourceBundle {
   public VocabularyResources_nl() {
      // The word view shows 10 rows in 3 columns, dropping to 8 rows when filtered, while the book
      // view shows 8 rows in one column. Each crumb pattern takes a flag and a count: with true
      // and 12 the learning pattern gives Leren (12) followed by one extra glyph, with false it
      // gives just Leren (12), and any other flag gives empty text. crum.learning.index numbers
      // the learning header 0 and crum.mastered.index numbers the mastered header 1. The button
      // colors come in pairs, a white background with black text and xor counterparts that swap
      // the two. vocab.home.grid.separator.vgap stays a raw 5 and is not passed through pixVal.
      // flashcards.header.mastered carries the same text as the flash card bundle's mastered
      // header.
      this.CONTENTS_DEFAULT = new Object[][]{{"vocab.rows.in.word.view", new Integer(10)}, {"vocab.rows.in.word.view.filtered", new Integer(8)}, {"vocab.rows.in.book.view", new Integer(8)}, {"vocab.columns.in.word.view", new Integer(3)}, {"vocab.columns.in.book.view", new Integer(1)}, {"crum.header.learning", "Leren ({0,number,integer})"}, {"crum.header.mastered", "Geleerd ({0,number,integer})"}, {"crum.learning.pattern", "{0,select,true {Leren ({1,number,integer}) \uf816} false {Leren ({1,number,integer})} other {}}"}, {"crum.mastered.pattern", "{0,select,true {Geleerd ({1,number,integer}) \uf816} false {Geleerd ({1,number,integer})} other {}}"}, {"crum.header.words", "Woorden"}, {"crum.header.books", "Boeken"}, {"crum.header.separator.border", BorderFactory.createMatteBorder(0, 0, this.pixVal(0.68F), 0, KindleColor.lightGray)}, {"crum.learning.index", new Integer(0)}, {"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", 0, 7)}, {"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", 1, 7)}, {"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", 1, 7)}, {"crum.mastered.index", new Integer(1)}, {"vocab.usage.home.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"vocab.usage.home.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)}, {"vocab.usage.home.maxlines", new Integer(2)}, {"vocab.usage.home.margins", new Insets(this.pixVal(8.49F), 0, 0, 0)}, {"vocab.usage.dialog.margins", new Insets(this.pixVal(8.49F), 0, this.pixVal(6.79F), this.pixVal(6.79F))}, {"vocab.usage.dialog.border", BorderFactory.createEmptyBorder(this.pixVal(6.79F), this.pixVal(11.89F), 0, 0)}, {"vocab.usage.dialog.component.borders", BorderFactory.createEmptyBorder(this.pixVal(6.79F), this.pixVal(6.79F), this.pixVal(6.79F), this.pixVal(6.79F))}, {"vocab.book.title.icon", "\u25b6"}, {"vocab.book.title.label.border", BorderFactory.createEmptyBorder(0, 0, this.pixVal(5.09F), this.pixVal(3.4F))}, {"vocab.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", 0, 6)}, {"vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, this.pixVal(6.79F), this.pixVal(10.19F))}, {"vocab.home.cell.border", BorderFactory.createEmptyBorder(0, this.pixVal(13.58F), 0, this.pixVal(10.19F))}, {"vocab.home.view.border", BorderFactory.createEmptyBorder(this.pixVal(1.7F), this.pixVal(1.7F), this.pixVal(3.4F), 0)}, {"vocab.home.panel.border", BorderFactory.createMatteBorder(0, 0, this.pixVal(0.34F), 0, Color.BLACK)}, {"vocab.home.word.border", BorderFactory.createEmptyBorder(this.pixVal(1.7F), this.pixVal(1.7F), this.pixVal(1.7F), this.pixVal(1.7F))}, {"vocab.word.home.font", FontCache.getInstance().getFont("dialog", 1, 9)}, {"vocab.home.grid.font", FontCache.getInstance().getFont("dialog", 0, 10)}, {"vocab.home.grid.separator.vgap", new Integer(5)}, {"vocab.home.navigation.panel.size", new Dimension(this.pixVal(15.97F), this.pixVal(18.97F))}, {"vocab.home.navigation.arrow.right", "\uf83d"}, {"vocab.home.navigation.arrow.left", "\uf83b"}, {"vocab.filter.header.text", "\uf839 Elk boek"}, {"vocab.filter.header.font", FontCache.getInstance().getFont("dialog", 1, 8)}, {"vocab.filter.book.title.font", FontCache.getInstance().getFont("dialog", 0, 10)}, {"vocab.filter.book.title.border", BorderFactory.createEmptyBorder(0, this.pixVal(6.79F), 0, 0)}, {"vocab.filter.book.author.font", FontCache.getInstance().getFont("dialog", 0, 7)}, {"vocab.filter.book.author.border", BorderFactory.createEmptyBorder(0, this.pixVal(6.79F), 0, 0)}, {"vocab.filter.header.border", BorderFactory.createEmptyBorder(this.pixVal(5.09F), this.pixVal(13.58F), 0, this.pixVal(22.08F))}, {"vocab.filter.separator.border", BorderFactory.createMatteBorder(0, 0, this.pixVal(0.34F), 0, Color.BLACK)}, {"vocab.filter.book.panel.border", BorderFactory.createEmptyBorder(this.pixVal(1.7F), this.pixVal(3.4F), this.pixVal(6.79F), 0)}, {"flashcards.header.mastered", "Geleerde woorden: {0}"}, {"vocab.home.footer.flashcards.name", "Flashcards"}, {"vocab.menu.action.name", "Over Vocabulary Builder"}, {"vocab.chrome.title.name", "Vocabulary Builder"}, {"vocab.list.menu.notch.dimension", new Dimension(this.pixVal(220.75F), this.pixVal(67.92F))}, {"button.background.color", KindleColor.WHITE}, {"button.background.xor.color", KindleColor.BLACK}, {"button.foreground.color", KindleColor.BLACK}, {"button.foreground.xor.color", KindleColor.WHITE}, {"vocab.home.word.view.content.dimension", new Dimension(this.pixVal(232.3F), this.pixVal(251.32F))}, {"vocab.home.book.view.content.dimension", new Dimension(this.pixVal(232.3F), this.pixVal(201.06F))}, {"vocab.home.book.view.textarea.width", new Integer(this.pixVal(220.75F))}, {"vocab.home.word.view.preferred.width", new Integer(this.pixVal(203.77F))}};
      this.CONTENTS_600x800_167 = new Object[0][];
      this.CONTENTS_758x1024_212 = new Object[0][];
      this.CONTENTS_1072x1448_300 = new Object[0][];
      // This is the only resolution table with entries. It repeats the three CrumbBar font keys at
      // size 8 instead of the default 7 and keeps the same second arguments, 0 for the plain tab
      // and 1 for the selected and default fonts.
      this.CONTENTS_1264x1680_300 = new Object[][]{{"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", 0, 8)}, {"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", 1, 8)}, {"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", 1, 8)}};
   }
}
