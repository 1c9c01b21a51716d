/*
 * Holds the main vocabulary screen settings as String-keyed rows. These include grid row and
 * column counts for the word and book views, crumb bar header patterns, fonts and row indices,
 * usage and book title fonts and borders, filter panel, footer and menu strings, button colors and
 * content sizes. The constructor fills the inherited CONTENTS_DEFAULT, leaves three screen-named
 * tables empty and gives a fourth, CONTENTS_1264x1680_300, three font rows. Those rows reuse crumb
 * bar keys from the default table, so the two tables hold different values under the same keys.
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

/**
 * Resource bundle of Vocab Builder language
 *
 * Text tips:
 *                &iacute; i
 *                &ucirc;  u
 *                &aacute; a
 *                &agrave; a
 *                &eacute; e
 *                &egrave; e
 *                &egrave; e
 *                &icirc; i
 *                &ouml; o
 *                &ucirc; u
 *                &iuml; i
 *                &ccedil; c
 *                &Iacute; I
 *                &Ucirc;  U
 *                &Aacute; A
 *                &Agrave; A
 *                &Eacute; E
 *                &Egrave; E
 *                &Egrave; E
 *                &Icirc; I
 *                &Ouml; O
 *                &Ucirc; U
 *                &Iuml; I
 *                &Ccedil; C
 */
public class VocabularyResources_sq extends KindleResourceBundle2{
    /**
     * Builds every table in the constructor. The inherited pixVal turns each fractional measure
     * into the int that the Swing and AWT constructors here take, while counts such as the grid
     * vgap of 5 are raw ints. The xor button colors invert the plain pair: the plain pair is a
     * white background with a black foreground, and the xor pair is a black background with a
     * white foreground.
     */
    public VocabularyResources_sq() {
        // The word view uses 9 rows by 3 columns and 8 rows under the filtered key, while the book
        // view uses 8 rows of 1 column. Each crumb pattern takes two arguments. {0} chooses true,
        // which appends one extra character after the count, or false, which leaves it off, and
        // any other value gives empty text. {1} is formatted as an integer, so true and 12 give
        // the learning label with 12 followed by that character. The learning and mastered entries
        // sit at crumb bar rows 0 and 1. Home usage text stops at 2 lines.
        CONTENTS_DEFAULT = new Object[][] {
            {"vocab.rows.in.word.view", new Integer(9)},
            {"vocab.rows.in.word.view.filtered", new Integer(8)},
            {"vocab.rows.in.book.view", new Integer(8)},
            {"vocab.columns.in.word.view", new Integer(3)},
            {"vocab.columns.in.book.view", new Integer(1)},
            {"crum.header.learning", "28319\u300cL\u00e8\u00e0rn\u00ecng ({0,number,integer})\u300d"},
            {"crum.header.mastered", "64657\u300cM\u00e1st\u00e9r\u00ead ({0,number,integer})\u300d"},
            {"crum.learning.pattern", "04441\u300c{0,select,true {Learning ({1,number,integer}) \uf816} false {Learning ({1,number,integer})} other {}}\u300d"},
            {"crum.mastered.pattern", "11922\u300c{0,select,true {Mastered ({1,number,integer}) \uf816} false {Mastered ({1,number,integer})} other {}}\u300d"},
            {"crum.header.words", "05529\u300cW\u00f2rds\u300d"},
            {"crum.header.words.forChild", "03716\u300cW\u00f3rds\u300d"},
            {"crum.header.books", "24805\u300cB\u00f4\u00f5ks\u300d"},
            {"crum.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.68f), 0, KindleColor.lightGray)},
            {"crum.learning.index", new Integer(0)}, // row index in the crum bar
            {"CrumbBar.font.tab", FontCache.bip().s("46331\u300cd\u00ed\u00e2l\u00f6g\u300d", Font.PLAIN, 7)},
            {"CrumbBar.font.tab.selected", FontCache.bip().s("40970\u300cd\u00ee\u00e3l\u00f8g\u300d", Font.BOLD, 7)},
            {"CrumbBar.font.default", FontCache.bip().s("15919\u300cd\u00ef\u00e4l\u00f2g\u300d", Font.BOLD, 7)},
            {"crum.mastered.index", new Integer(1)}, // row index in the crum bar

            {"vocab.usage.home.font", FontCache.bip().s("53113\u300cd\u00ec\u00e5l\u00f3g\u300d", Font.PLAIN, 8)},
            {"vocab.usage.home.font.bold", FontCache.bip().s("56178\u300cd\u00ed\u00e0l\u00f4g\u300d", Font.BOLD, 8)},
            {"vocab.usage.home.maxlines", new Integer(2)},
            {"vocab.usage.home.margins", new Insets(pixVal(8.49f), 0, 0, 0)},
            {"vocab.usage.dialog.margins", new Insets(pixVal(8.49f), 0, pixVal(6.79f), pixVal(6.79f))},
            {"vocab.usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)},
            {"vocab.usage.dialog.component.borders", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))},
            {"vocab.book.title.icon", "\u25b6"},
            {"vocab.book.title.label.border", BorderFactory.createEmptyBorder(0, 0, pixVal(5.09f), pixVal(3.4f))},
            {"vocab.book.title.label.dialog.font", FontCache.bip().s("48756\u300cd\u00ee\u00e1l\u00f5g\u300d", Font.PLAIN, 6)},
            {"vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), pixVal(10.19f))},

            {"vocab.home.cell.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f))},
            {"vocab.home.view.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(3.4f), 0)},

            {"vocab.home.panel.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK)},
            {"vocab.home.word.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"vocab.word.home.font", FontCache.bip().s("21866\u300cd\u00ef\u00e2l\u00f6g\u300d", Font.BOLD, 9)},
            {"vocab.home.grid.font", FontCache.bip().s("00316\u300cd\u00ec\u00e3l\u00f8g\u300d", Font.PLAIN, 10)},
            {"vocab.home.grid.separator.vgap", new Integer(5)},
            {"vocab.home.navigation.panel.size", new Dimension(pixVal(15.97f), pixVal(18.97f))},
            {"vocab.home.navigation.arrow.right", "\uF83D"},
            {"vocab.home.navigation.arrow.left", "\uF83B"},

            // filter panel attributes
            {"vocab.filter.header.text", "07104\u300c\uf839 \u00c0ny B\u00f2\u00f3k\u300d"},
            {"vocab.filter.header.font", FontCache.bip().s("16778\u300cd\u00ed\u00e4l\u00f4g\u300d", Font.BOLD, 8)},
            {"vocab.filter.book.title.font", FontCache.bip().s("24320\u300cd\u00ee\u00e5l\u00f5g\u300d", Font.PLAIN, 10)},
            {"vocab.filter.book.title.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0)},
            {"vocab.filter.book.author.font", FontCache.bip().s("60759\u300cd\u00ef\u00e0l\u00f6g\u300d", Font.PLAIN, 7)},
            {"vocab.filter.book.author.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0)},
            {"vocab.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(13.58f), 0, pixVal(22.08f))},
            {"vocab.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK)},
            {"vocab.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0)},

            // progress bar and labels attributes
            {"flashcards.header.mastered", "57074\u300cW\u00f8rds m\u00e1st\u00ebr\u00e8d: {0}\u300d"},

            // footer panel attributes
            {"vocab.home.footer.flashcards.name", "26547\u300cFl\u00e2shc\u00e3rds\u300d"},

            // resources for main menu
            {"vocab.menu.action.name", "51932\u300c\u00c1b\u00f2\u00f9t V\u00f3c\u00e4b\u00fal\u00e5ry B\u00fb\u00ecld\u00e9r\u2014\u2014\u300d"},
            {"vocab.chrome.title.name", "55404\u300cV\u00f4c\u00e0b\u00fbl\u00e1ry B\u00f9\u00edld\u00ear\u300d"},
            {"vocab.chrome.title.name.forChild", "29585\u300cV\u00f5c\u00e2b\u00fal\u00e3ry B\u00fb\u00eeld\u00ebr\u300d"},
            {"vocab.list.menu.notch.dimension", new Dimension(pixVal(220.75f), pixVal(67.92f))},

            {"button.background.color", KindleColor.WHITE},
            {"button.background.xor.color", KindleColor.BLACK},
            {"button.foreground.color", KindleColor.BLACK},
            {"button.foreground.xor.color", KindleColor.WHITE},

            {"vocab.home.word.view.content.dimension", new Dimension(pixVal(232.3f), pixVal(240.32f))},
            {"vocab.home.book.view.content.dimension", new Dimension(pixVal(232.3f), pixVal(201.06f))},
            {"vocab.home.book.view.textarea.width", new Integer(pixVal(220.75f))},

            {"vocab.home.word.view.preferred.width", new Integer(pixVal(203.77f))},
        };

        // Zero rows, so this screen-named table defines no keys.
        CONTENTS_600x800_167 = new Object[0][];

        // Also empty; nothing is paired with a key here.
        CONTENTS_758x1024_212 = new Object[0][];

        // Empty too, leaving CONTENTS_1264x1680_300 as the only screen-named table with rows.
        CONTENTS_1072x1448_300 = new Object[0][];

        // Repeats the three CrumbBar font keys from the default table at point size 8 instead of
        // 7, and each row keeps the PLAIN or BOLD style its default counterpart uses. Every other
        // key appears only in CONTENTS_DEFAULT.
        CONTENTS_1264x1680_300 = new Object[][] {
            {"CrumbBar.font.tab", FontCache.bip().s("46331\u300cd\u00ef\u00e4l\u00f6g\u300d", Font.PLAIN, 8)},
            {"CrumbBar.font.tab.selected", FontCache.bip().s("40970\u300cd\u00ec\u00e5l\u00f8g\u300d", Font.BOLD, 8)},
            {"CrumbBar.font.default", FontCache.bip().s("15919\u300cd\u00ed\u00e0l\u00f2g\u300d", Font.BOLD, 8)}
        };
    }
}
