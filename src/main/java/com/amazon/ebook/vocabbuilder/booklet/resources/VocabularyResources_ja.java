/*
 * Provides the Japanese resources for the vocabulary home views, the crumb bar, the book filter
 * and shared button colors, as a default table plus one table for a 1264x1680 screen. The
 * constructor fills CONTENTS_DEFAULT with grid row and column counts, crumb-bar headers and select
 * patterns, fonts, borders, insets, dimensions and colors. It then sets three other resolution
 * tables to empty arrays and finally fills CONTENTS_1264x1680_300 with three crumb-bar fonts.
 * Those three keys also appear in the default table, so the same keys carry size 7 by default and
 * size 8 in the 1264x1680 table.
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
 * Platform Vocabulary Bundle - Contains visual resources
 * 
 */

public class VocabularyResources_ja extends KindleResourceBundle2
{
    /**
     * pixVal is inherited and returns an int here, since its results feed Insets, Dimension and
     * Integer; the grid counts, the grid vgap of 5 and the font point sizes are literals and do
     * not pass through it.
     */
    public VocabularyResources_ja() 
    {
        CONTENTS_DEFAULT = new Object[][] {
            { "vocab.rows.in.word.view", new Integer(9) },
            { "vocab.rows.in.word.view.filtered", new Integer(8) },
            { "vocab.rows.in.book.view", new Integer(8) },
            { "vocab.columns.in.word.view", new Integer(3) },
            { "vocab.columns.in.book.view", new Integer(1) },
            { "crum.header.learning", "学習中({0,number,integer})" },
            { "crum.header.mastered", "習得済み({0,number,integer})" },
            { "crum.learning.pattern", "{0,select,true {学習中({1,number,integer}) \uf816} false {学習中({1,number,integer})} other {}}" },
            { "crum.mastered.pattern", "{0,select,true {習得済み({1,number,integer}) \uf816} false {習得済み({1,number,integer})} other {}}" },
            { "crum.header.words", "単語" },
            { "crum.header.words.forChild", "たんご" },
            { "crum.header.books", "本" },
            { "crum.header.separator.border", BorderFactory.createMatteBorder( 0, 0, pixVal(0.68f), 0, KindleColor.lightGray) }, 
            { "crum.learning.index", new Integer( 0 ) },
            
            { "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },
            { "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7) },

            { "crum.mastered.index", new Integer( 1 ) },
            
            { "vocab.usage.home.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "vocab.usage.home.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "vocab.usage.home.maxlines", new Integer( 2 ) },
            { "vocab.usage.home.margins", new Insets( pixVal(8.49f), 0, 0, 0 ) }, 
            { "vocab.usage.dialog.margins", new Insets( pixVal(8.49f), 0, pixVal(6.79f), pixVal(6.79f) ) }, 
            { "vocab.usage.dialog.border", BorderFactory.createEmptyBorder( pixVal(6.79f), pixVal(11.89f), 0, 0) },
            { "vocab.usage.dialog.component.borders", BorderFactory.createEmptyBorder( pixVal(6.79f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f)) },
            
            { "vocab.book.title.icon", "\u25b6" },
            { "vocab.book.title.label.border", BorderFactory.createEmptyBorder( 0, 0, pixVal(5.09f), pixVal(3.4f)) },
            { "vocab.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6) },
            { "vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder( 0, 0, pixVal(6.79f), pixVal(10.19f)) },
            
            { "vocab.home.cell.border", BorderFactory.createEmptyBorder( 0, pixVal(13.58f), 0, pixVal(10.19f)) },
            { "vocab.home.view.border", BorderFactory.createEmptyBorder( pixVal(1.7f), pixVal(1.7f), pixVal(3.4f), 0) },
            { "vocab.home.panel.border", BorderFactory.createMatteBorder( 0, 0, pixVal(0.34f), 0, Color.BLACK) }, 

            { "vocab.home.word.border", BorderFactory.createEmptyBorder( pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)) }, 
            { "vocab.word.home.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9) },
            { "vocab.home.grid.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            { "vocab.home.grid.separator.vgap", new Integer( 5 ) },

            { "vocab.home.navigation.panel.size", new Dimension( pixVal(15.97f ), pixVal(18.97f) ) },
            { "vocab.home.navigation.arrow.right", "\uf83d" },
            { "vocab.home.navigation.arrow.left", "\uf83b" },

            { "vocab.filter.header.text", "\uf839 すべての本" },
            { "vocab.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "vocab.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10) },
            { "vocab.filter.book.title.border",  BorderFactory.createEmptyBorder( 0, pixVal(6.79f), 0, 0 ) },
            { "vocab.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "vocab.filter.book.author.border",  BorderFactory.createEmptyBorder( 0, pixVal(6.79f), 0, 0 ) },

            { "vocab.filter.header.border", BorderFactory.createEmptyBorder( pixVal(5.09f), pixVal(13.58f), 0, pixVal(22.08f)) },
            { "vocab.filter.separator.border", BorderFactory.createMatteBorder( 0, 0, pixVal(0.34f), 0, Color.BLACK) }, 
            
            { "vocab.filter.book.panel.border", BorderFactory.createEmptyBorder( pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0)},
            
            { "flashcards.header.mastered", "習得した単語数: {0}" },
            
            { "vocab.home.footer.flashcards.name", "フラッシュカード" },
                { "vocab.menu.action.name", "単語帳について" },
           
                { "vocab.chrome.title.name", "単語帳" },
                { "vocab.chrome.title.name.forChild", "たんごちょう" },
                
                { "vocab.list.menu.notch.dimension", new Dimension( pixVal(220.75f), pixVal(67.92f) ) },
                { "button.background.color", KindleColor.WHITE },
                { "button.background.xor.color", KindleColor.BLACK },
                { "button.foreground.color", KindleColor.BLACK },
                { "button.foreground.xor.color", KindleColor.WHITE },
                
                { "vocab.home.word.view.content.dimension", new Dimension( pixVal(232.3f), pixVal(240.32f) ) },
                { "vocab.home.book.view.content.dimension", new Dimension( pixVal(232.3f), pixVal(201.06f) ) },
                { "vocab.home.book.view.textarea.width", new Integer ( pixVal(220.75f) ) },
                { "vocab.home.word.view.preferred.width", new Integer ( pixVal(203.77f) ) },
        };

        // The 600x800 table is an empty array, holding no entries of its own for that resolution.
        CONTENTS_600x800_167 = new Object[0][];
        // Empty as well for 758x1024.
        CONTENTS_758x1024_212 = new Object[0][];
        // Empty for 1072x1448, so of the resolution tables only the one below holds entries.
        CONTENTS_1072x1448_300 = new Object[0][];

        // Repeats the three CrumbBar font keys with size 8 in place of the default 7, keeping the
        // same styles: plain for the tab, bold for the selected tab and for the default. No other
        // default keys are repeated here.
        CONTENTS_1264x1680_300 = new Object[][] {
            { "CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8) },
            { "CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
            { "CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8) },
        };
    }
}
