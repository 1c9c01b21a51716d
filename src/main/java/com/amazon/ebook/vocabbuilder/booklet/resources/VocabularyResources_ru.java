/*
 * Supplies Russian text, fonts, colours, borders and layout sizes for the vocabulary list screens:
 * the word and book grids, the crumb bar tabs, usage previews, the book filter and the flash-card
 * footer entry. The constructor fills tables that KindleResourceBundle2 declares, and the default
 * table holds every key. Of the size-named tables, only CONTENTS_1264x1680_300 has rows, and it
 * repeats the three CrumbBar font keys. Lengths go through pixVal, while font sizes, row and
 * column counts and the grid gap are plain integers.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyResources_ru extends KindleResourceBundle2 {
    /**
     * All values are created eagerly on construction, so each instance asks FontCache for its
     * fonts and builds new border, Insets and Dimension objects.
     */
    public VocabularyResources_ru() {
        // crum.learning.pattern selects on argument 0 and formats argument 1 as an integer. With
        // false and 12 it yields "Изучается (12)"; with true it adds a glyph after the count; any
        // other first argument gives empty text. crum.mastered.pattern works the same way. The
        // word view is 9 rows by 3 columns, a count of 27, or 24 with the filtered key's 8 rows.
        // The xor button colours invert the plain pair, black on white becoming white on black.
        CONTENTS_DEFAULT = new Object[][] {
            { "vocab.rows.in.word.view", new Integer(9) },

            { "vocab.rows.in.word.view.filtered", new Integer(8) },

            { "vocab.rows.in.book.view", new Integer(8) },

            { "vocab.columns.in.word.view", new Integer(3) },

            { "vocab.columns.in.book.view", new Integer(1) },

            { "crum.header.learning", "Изучается ({0,number,integer})" },

            { "crum.header.mastered", "Изучено ({0,number,integer})" },

            { "crum.learning.pattern", "{0,select,true {Изучается ({1,number,integer}) \uf816} false {Изучается ({1,number,integer})} other {}}" },

            { "crum.mastered.pattern", "{0,select,true {Изучено ({1,number,integer}) \uf816} false {Изучено ({1,number,integer})} other {}}" },

            { "crum.header.words", "Слова" } ,

            { "crum.header.words.forChild", "Слова" } ,

            { "crum.header.books", "Книги" },

            { "crum.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.lightGray)},

            { "crum.learning.index", new Integer(0) },

            { "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

            { "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },

            { "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },

            { "crum.mastered.index", new Integer(1) },

            { "vocab.usage.home.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},

            { "vocab.usage.home.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

            { "vocab.usage.home.maxlines", new Integer(2) },

            { "vocab.usage.home.margins",new Insets(pixVal(8.49f),0,0,0) },

            { "vocab.usage.dialog.margins",new Insets(pixVal(8.49f),0,pixVal(6.79f),pixVal(6.79f)) },

            { "vocab.usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0) },

            { "vocab.usage.dialog.component.borders", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f)) },

            { "vocab.book.title.icon", "\u25B6" },

            { "vocab.book.title.label.border", BorderFactory.createEmptyBorder(0,0,pixVal(5.09f),pixVal(3.4f)) },

            { "vocab.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },

            { "vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0,0,pixVal(6.79f),pixVal(10.19f)) },

            { "vocab.home.cell.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f))},

            { "vocab.home.view.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(3.4f),0)},

            { "vocab.home.panel.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK)},

            { "vocab.home.word.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},

            { "vocab.word.home.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },

            { "vocab.home.grid.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },

            { "vocab.home.grid.separator.vgap", new Integer(5) },

            { "vocab.home.navigation.panel.size", new Dimension(pixVal(15.97f), pixVal(18.97f))},

            { "vocab.home.navigation.arrow.right", "\uF83D"},

            { "vocab.home.navigation.arrow.left", "\uF83B" },

            { "vocab.filter.header.text", "\uF839 Все книги"},

            { "vocab.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },

            { "vocab.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},

            { "vocab.filter.book.title.border", BorderFactory.createEmptyBorder(0,pixVal(6.79f),0,0) },

            { "vocab.filter.book.author.font" , FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },

            { "vocab.filter.book.author.border",BorderFactory.createEmptyBorder(0,pixVal(6.79f),0,0)},

            { "vocab.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(13.58f), 0, pixVal(22.08f))},

            { "vocab.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK) },

            { "vocab.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0) },

            { "flashcards.header.mastered", "Изученные слова: {0}" },

            { "vocab.home.footer.flashcards.name", "Словарные карточки" },

            { "vocab.menu.action.name", "О функции «Мой словарь»" },

            { "vocab.chrome.title.name", "Мой словарь" },

            { "vocab.chrome.title.name.forChild", "Мой словарь" },

            { "vocab.list.menu.notch.dimension", new Dimension( pixVal(220.75f), pixVal(67.92f) ) },

            { "button.background.color", KindleColor.WHITE },

            { "button.background.xor.color", KindleColor.BLACK },

            { "button.foreground.color", KindleColor.BLACK },

            { "button.foreground.xor.color", KindleColor.WHITE },

            { "vocab.home.word.view.content.dimension", new Dimension( pixVal(232.30f), pixVal(240.32f) )},

            { "vocab.home.book.view.content.dimension",new Dimension( pixVal(232.30f), pixVal(201.06f))},

            { "vocab.home.book.view.textarea.width", new Integer( pixVal(220.75f) ) },

            { "vocab.home.word.view.preferred.width", new Integer( pixVal(203.77f) ) },
        };

        // The first three size-named tables are empty, so in this bundle their keys have values
        // only in the default table.
        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {

        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };

        // The only size table with rows: its three CrumbBar fonts keep the default styles, plain
        // for tab and bold for the other two, but use point size 8 where the default table uses 7.
        CONTENTS_1264x1680_300 = new Object[][] {
                { "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },

                { "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },

                { "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
        };
    }
}
