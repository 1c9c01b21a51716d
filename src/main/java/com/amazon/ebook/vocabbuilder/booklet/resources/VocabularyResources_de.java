/*
 * Provides the German labels, fonts, borders, grid counts and sizes for the vocabulary list
 * screens. These include the word and book views, the Lernen/Beherrscht crumb bar, the book
 * filter, the home navigation and the button colors. All values are built in the constructor, and
 * scaled lengths come from pixVal. Three display-size tables are empty. CONTENTS_1264x1680_300
 * repeats the three CrumbBar font keys at size 8 instead of 7, so only those keys differ for that
 * size.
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

public class VocabularyResources_de
    extends KindleResourceBundle2
{

        /**
         * Every FontCache and BorderFactory call in both tables runs here, once per bundle
         * instance. This includes the size-8 fonts that only the 1264x1680 table holds.
         */
        public VocabularyResources_de()
        {
            // The word view is laid out 8 rows by 3 columns, giving 24 cells, and the book view 8
            // rows by 1 column. crum.learning.index 0 and crum.mastered.index 1 sit beside the two
            // crumb patterns. Each pattern selects on argument 0 and formats argument 1 as an
            // integer. For example, "true" with 5 gives "Lernen: (5) " plus the extra character,
            // "false" with 5 gives "Lernen: (5)", and any other value gives an empty string.
            // getFont style 1 equals Font.BOLD. vocab.home.grid.separator.vgap is a literal 5 and
            // is not passed through pixVal.
            CONTENTS_DEFAULT = (new Object[][] { 
            		{"vocab.rows.in.word.view", new Integer(8)}, 
            		{"vocab.rows.in.word.view.filtered", new Integer(8)}, 
            		{"vocab.rows.in.book.view", new Integer(8)}, 
            		{"vocab.columns.in.word.view", new Integer(3)}, 
            		{"vocab.columns.in.book.view", new Integer(1)}, 
            		{"crum.header.learning", "Lernen: ({0,number,integer})"}, 
            		{"crum.header.mastered", "Beherrscht: ({0,number,integer})"}, 
            		{"crum.learning.pattern", "{0,select,true {Lernen: ({1,number,integer}) " + (char) 0xF816 + "} false {Lernen: ({1,number,integer})} other {}}"},
            		{"crum.mastered.pattern", "{0,select,true {Beherrscht: ({1,number,integer}) " + (char) 0xF816 + "} false {Beherrscht: ({1,number,integer})} other {}}"},
            		{"crum.header.words", "W\u00f6rter"},
            		{"crum.header.words.forChild", "W\u00f6rter"},
            		{"crum.header.books", "B\u00fccher"}, 
            		{"crum.header.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(.68f), 0, KindleColor.lightGray)}, 
            		{"crum.learning.index", new Integer(0)}, 
            		{"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", 0, 7)}, 
            		{"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", 1, 7)}, 
            		{"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", 1, 7)}, 
            		{"crum.mastered.index", new Integer(1)},
            		{"vocab.usage.home.font", FontCache.getInstance().getFont("dialog", 0, 8)}, 
            		{"vocab.usage.home.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)}, 
            		{"vocab.usage.home.maxlines", new Integer(2)}, 
            		{"vocab.usage.home.margins", new Insets(pixVal(8.49f), 0, 0, 0)}, 
            		{"vocab.usage.dialog.margins", new Insets(pixVal(8.49f), 0, pixVal(6.79f), pixVal(6.79f))}, 
            		{"vocab.usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)}, 
            		{"vocab.usage.dialog.component.borders", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))}, 
            		{"vocab.book.title.icon", "" + (char)0x25B6}, 
            		{"vocab.book.title.label.border", BorderFactory.createEmptyBorder(0, 0, pixVal(5.09f), pixVal(3.4f))}, 
            		{"vocab.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", 0, 6)}, 
            		{"vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), pixVal(10.19f))}, 
            		{"vocab.home.cell.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f))}, 
            		{"vocab.home.view.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(3.4f), 0)},  
            		{"vocab.home.panel.border", BorderFactory.createMatteBorder(0, 0, pixVal(.34f), 0, Color.BLACK)},  
            		{"vocab.home.word.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},  
            		{"vocab.word.home.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},  
            		{"vocab.home.grid.font", FontCache.getInstance().getFont("dialog", 0, 10)},  
            		{"vocab.home.grid.separator.vgap", new Integer(5)},  
            		{"vocab.home.navigation.panel.size", new Dimension(pixVal(15.97f), pixVal(18.97f))},  
            		{"vocab.home.navigation.arrow.right", "" + (char)0xF83D},
            		{"vocab.home.navigation.arrow.left", "" + (char)0xF83B},
            		{"vocab.filter.header.text", "" + (char)0xf839 + " Alle B\u00fccher"},
                    {"vocab.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)}, 
                    {"vocab.filter.book.title.font", FontCache.getInstance().getFont("dialog", 0, 10)}, 
                    {"vocab.filter.book.title.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0)}, 
                    {"vocab.filter.book.author.font", FontCache.getInstance().getFont("dialog", 0, 7)}, 
                    {"vocab.filter.book.author.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, 0)}, 
                    {"vocab.filter.header.border", BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(13.58f), 0, pixVal(22.08f))}, 
                    {"vocab.filter.separator.border", BorderFactory.createMatteBorder(0, 0, pixVal(.34f), 0, Color.BLACK)},
            		{"vocab.filter.book.panel.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(3.4f), pixVal(6.79f), 0)},
            		{"flashcards.header.mastered", "Beherrschte W" + (char)0xf6 + "rter: {0}"}, 
            		{"vocab.home.footer.flashcards.name", "Karteikarten"},
            		{"vocab.menu.action.name", "\u00dcber den Vokabeltrainer"}, 
            		{"vocab.chrome.title.name", "Vokabeltrainer"},
            		{"vocab.chrome.title.name.forChild", "Vokabeltrainer"},
            		{"vocab.list.menu.notch.dimension", new Dimension(pixVal(220.75f), pixVal(67.92f))},
            		{"button.background.color", KindleColor.WHITE},
            		{"button.background.xor.color", KindleColor.BLACK},
            		{"button.foreground.color", KindleColor.BLACK},
            		{"button.foreground.xor.color", KindleColor.WHITE},
            		{"vocab.home.word.view.content.dimension", new Dimension(pixVal(232.3f), pixVal(240.32f))},
            		{"vocab.home.book.view.content.dimension", new Dimension(pixVal(232.3f), pixVal(201.06f))},
            		{"vocab.home.book.view.textarea.width", new Integer(pixVal(220.75f))},
            		{"vocab.home.word.view.preferred.width", new Integer(pixVal(203.77f))}
            }
        );

        // Empty for these three sizes, so the class gives no values for them other than the
        // default table.
        this.CONTENTS_600x800_167 = new Object[0][0];
		this.CONTENTS_758x1024_212 = new Object[0][0];
	    this.CONTENTS_1072x1448_300 = new Object[0][0];
	    // Only this size gets its own entries: the three CrumbBar fonts at size 8 where the
	    // default table uses 7. They keep the same styles, plain for the tab and bold for selected
	    // and default. Any key not listed here exists in this class only in CONTENTS_DEFAULT, so a
	    // new per-size override must use the exact same key string.
	    this.CONTENTS_1264x1680_300 = new Object[][] {
	    		{"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", 0, 8)}, 
	    		{"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", 1, 8)}, 
	    		{"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", 1, 8)}};
    }
}
