/*
 * Fills the Chinese string and layout table for the vocabulary word and book lists, the book
 * filter, the crumb bar, the flash card footer and the notch menu. The constructor assigns
 * inherited table fields. CONTENTS_DEFAULT holds every key, three resolution tables are empty, and
 * the 1264x1680 table overrides only the CrumbBar fonts. Most lengths go through pixVal. Row and
 * column counts, crumb indices, max lines and the grid gap of 5 are raw integers. Fonts, borders,
 * insets and dimensions are built once, in the constructor, and the table holds those same
 * objects.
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
 * Chinese resources for the vocabulary home, filter and crumb bar views. Some values repeat
 * entries from other bundles as separate keys, so a change to one copy leaves the other unchanged.
 */
public class VocabularyResources_zh extends KindleResourceBundle {

    public VocabularyResources_zh() {
        // Insets and createEmptyBorder both take top, left, bottom, right, so
        // vocab.usage.home.margins pads only the top. Each matte border here puts its line only on
        // the bottom edge. The crumb separator draws it in light gray, and the home panel and
        // filter separators draw it in black. flashcards.header.mastered holds the same pattern as
        // flashcard.mastered.header in the flash card bundle, so editing one leaves the other as
        // it was. The normal and xor button colors are the same two colors swapped.
        CONTENTS_DEFAULT = new Object[][] {
            { 
                "vocab.rows.in.word.view", new Integer( 10 ) 
            },
            { 
                "vocab.rows.in.word.view.filtered", new Integer( 8 ) 
            },
            { 
                "vocab.rows.in.book.view", new Integer( 8 ) 
            },
            { 
                "vocab.columns.in.word.view", new Integer( 3 ) 
            },
            { 
                "vocab.columns.in.book.view", new Integer( 1 ) 
            },
            { 
                "crum.header.learning", "\u5B66\u4E60\u4E2D\uFF08{0,number,integer}\uFF09" 
            },
            { 
                "crum.header.mastered", "\u5DF2\u638C\u63E1\uFF08{0,number,integer}\uFF09" 
            },
            {
                "crum.learning.pattern",
                "{0,select,true {\u5B66\u4E60\u4E2D\uFF08{1,number,integer}\uFF09\uF816} " + 
                          "false {\u5B66\u4E60\u4E2D\uFF08{1,number,integer}\uFF09} " + 
                          "other {}}" },
            {
                "crum.mastered.pattern",
                "{0,select,true {\u5DF2\u638C\u63E1\uFF08{1,number,integer}\uFF09\uF816} " +
                          "false {\u5DF2\u638C\u63E1\uFF08{1,number,integer}\uFF09} " +
                          "other {}}" },
            {
                "crum.header.words", "\u5355\u8BCD"
            },
            {
                "crum.header.books", "\u7535\u5B50\u4E66"
            },
            {
                "crum.header.separator.border", BorderFactory.
                    createMatteBorder(0,0,pixVal(0.68f),0,KindleColor.lightGray)
            },
            {
                "crum.learning.index", new Integer(0)
            },
            {
                "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", 0, 7)
            },
            {
                "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", 1, 7)
            },
            {
                "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", 1, 7)
            }, 
            { 
                "crum.mastered.index", new Integer( 1 ) 
            },
            { 
                "vocab.usage.home.font", FontCache.getInstance().getFont("dialog", 0, 8) 
            },
            { 
                "vocab.usage.home.font.bold", FontCache.getInstance().getFont("dialog", 1, 8) 
            },
            { 
                "vocab.usage.home.maxlines", new Integer( 2 ) 
            }, 
            { 
                "vocab.usage.home.margins", 
                new Insets(pixVal(8.49f), 0, 0, 0) 
            }, 
            { 
                "vocab.usage.dialog.margins", 
                new Insets(pixVal(8.49f), 0, pixVal(6.79f), pixVal(6.79f)) 
            },
            { 
                "vocab.usage.dialog.border", 
                BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0) 
            },
            { 
                "vocab.usage.dialog.component.borders", 
                BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f)) 
            },
            {
                "vocab.book.title.icon", "\u25B6"
            },
            { 
                "vocab.book.title.label.border", 
                BorderFactory.createEmptyBorder(0, 0, pixVal(5.09f), pixVal(3.4f)) 
            },
            { 
                "vocab.book.title.label.dialog.font", 
                FontCache.getInstance().getFont("dialog", 0, 6)
            }, 
            { 
                "vocab.book.title.label.dialog.border", 
                BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), pixVal(10.19f)) 
            },
            { 
                "vocab.home.cell.border", 
                BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f)) 
            },
            { 
                "vocab.home.view.border", 
                BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(3.4f), 0) 
            },
            {
                "vocab.home.panel.border", 
                BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK) 
            },
            { 
                "vocab.home.word.border", 
                BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) 
            },
            { 
                "vocab.word.home.font", FontCache.getInstance().getFont("dialog", 1, 9) 
            },
            { 
                "vocab.home.grid.font", FontCache.getInstance().getFont("dialog", 0, 10) 
            },
            { 
                "vocab.home.grid.separator.vgap", 
                new Integer( 5 ) 
            },
            { 
                "vocab.home.navigation.panel.size", 
                new Dimension(pixVal(15.97f), pixVal(18.97f)) 
            },
            { 
                "vocab.home.navigation.arrow.right", "\uF83D" 
            },
            { 
                "vocab.home.navigation.arrow.left", "\uF83B" 
            },
            { 
                "vocab.filter.header.text", "\uF839 \u4EFB\u610F\u56FE\u4E66" 
            },
            { 
                "vocab.filter.header.font", FontCache.getInstance().getFont("dialog", 1, 8) 
            },
            { 
                "vocab.filter.book.title.font", 
                FontCache.getInstance().getFont("dialog", 0, 10)
            },
            { 
                "vocab.filter.book.title.border", 
                BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0) 
            },
            { 
                "vocab.filter.book.author.font", FontCache.getInstance().getFont("dialog", 0, 7) 
            },
            { 
                "vocab.filter.book.author.border", 
                BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0) 
            },
            { 
                "vocab.filter.header.border", 
                BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(13.58f), 0, pixVal(22.08f)) 
            },
            { 
                "vocab.filter.separator.border", 
                BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, Color.BLACK) 
            }, 
            { 
                "vocab.filter.book.panel.border", 
                BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0) 
            },
            //
            // Flashcard footer actions
            //
            { 
                "flashcards.header.mastered", "\u5DF2\u638C\u63E1\u5355\u8BCD\uFF1A{0}" 
            },
            { 
                "vocab.home.footer.flashcards.name", "\u751F\u8BCD\u5361" 
            },
            //
            // Menu and title strings
            //
            {
                "vocab.menu.action.name", "\u5173\u4E8E\u751F\u8BCD\u672C"
            },
            {
                "vocab.chrome.title.name", "\u751F\u8BCD\u672C"
            },
            //
            // Notch menu dimensions
            //
            {
                "vocab.list.menu.notch.dimension", 
                    new Dimension(pixVal(220.75f), pixVal(67.92f)) 
            },
            // 
            // Button colors
            //
            { 
                "button.background.color", KindleColor.WHITE 
            },
            { 
                "button.background.xor.color", KindleColor.BLACK 
            },
            { 
                "button.foreground.color", KindleColor.BLACK 
            },
            { 
                "button.foreground.xor.color", KindleColor.WHITE 
            },
            //
            // VocabularyContent
            //
            {
               "vocab.home.word.view.content.dimension", 
                   new Dimension( pixVal( 232.30f ), pixVal( 251.32f ) ) 
            },
            {
                "vocab.home.book.view.content.dimension", 
                    new Dimension( pixVal( 232.30f ), pixVal( 201.06f ) )
            },
            { 
                "vocab.home.book.view.textarea.width", 
                new Integer( pixVal( 220.75f ))
            },
            { 
                "vocab.home.word.view.preferred.width", 
                new Integer( pixVal( 203.77f )) 
            }
        };
        
        // The first three resolution tables are empty arrays. They add no keys, so only
        // CONTENTS_DEFAULT and the 1264x1680 table below supply entries.
        CONTENTS_600x800_167 = new Object[0][];
        // Object[0][] makes an outer array of length zero with no rows inside it. Reading row 0
        // throws ArrayIndexOutOfBoundsException, so code that reads it must check the length
        // first.
        CONTENTS_758x1024_212 = new Object[0][];
        // This table has 300 in its name, like the 1264x1680 table below, but it is empty. The
        // size 8 CrumbBar fonts are set only in the 1264x1680 table, not here.
        CONTENTS_1072x1448_300 = new Object[0][];
        // This table repeats the three CrumbBar font keys from CONTENTS_DEFAULT, spelled exactly
        // the same. It raises the size from 7 to 8 and keeps the same second argument: 0 for the
        // plain tab, 1 for the selected tab and the default. Any other key is left to
        // CONTENTS_DEFAULT.
        CONTENTS_1264x1680_300 = new Object[][] {
            {
                "CrumbBar.font.tab", 
                FontCache.getInstance().getFont("dialog", 0, 8)
            },
            {
                "CrumbBar.font.tab.selected",
                FontCache.getInstance().getFont("dialog", 1, 8) 
            },
            {
                "CrumbBar.font.default", 
                FontCache.getInstance().getFont("dialog", 1, 8) 
            }
        };
    }
}
