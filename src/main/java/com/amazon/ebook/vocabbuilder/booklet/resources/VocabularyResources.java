/*
 * Builds the key-to-value table for the vocabulary builder's main views: grid sizes, crumb-bar
 * headers and fonts, usage and book-title styling, filter headers, navigation arrows, button
 * colours and content dimensions. The constructor assigns CONTENTS_DEFAULT, inherited from
 * KindleResourceBundle2, plus four resolution-specific tables. Of those four, only the 1264x1680
 * table has rows. Sizes pass through the inherited pixVal before Swing border, Insets and
 * Dimension objects are built, and fonts come from the shared FontCache.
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
 * Declares no members of its own and only assigns the table arrays inherited from
 * KindleResourceBundle2.
 */
public class VocabularyResources extends KindleResourceBundle2 {

    /**
     * The 1264x1680 table repeats the three CrumbBar font keys from the default table at 8 points
     * instead of 7, with the same plain and bold styles. It is the only resolution table here that
     * holds entries.
     */
    public VocabularyResources() {
      // The grid counts define the layout: the word view has 9 rows by 3 columns, or 27 cells; the
      // filtered word view has 8 rows; and the book view has 8 rows in a single column.
      // "crum.learning.pattern" selects on argument 0 and formats argument 1 as an integer. For
      // example, "false" with 12 yields "Learning (12)", "true" adds one extra character after it,
      // and any other value yields an empty string. "crum.learning.index" 0 and
      // "crum.mastered.index" 1 pair the two crumb tabs with numbers. The button colours come as
      // swapped pairs: white background with black xor, and black foreground with white xor.
      // "vocab.home.grid.separator.vgap" is a literal 5 that does not pass through pixVal.
      CONTENTS_DEFAULT = new Object[][] {
    	  {"vocab.rows.in.word.view", new Integer(9)}, //ss:OK magic default number
    	  {"vocab.rows.in.word.view.filtered", new Integer(8)}, //ss:OK magic default number
    	  {"vocab.rows.in.book.view", new Integer(8)}, //ss:OK magic default number
    	  {"vocab.columns.in.word.view", new Integer(3)}, //ss:OK magic default number
    	  {"vocab.columns.in.book.view", new Integer(1)}, //ss:OK magic default number

		  {"crum.header.learning", "Learning ({0,number,integer})"},
		  {"crum.header.mastered", "Mastered ({0,number,integer})"},
		  {"crum.learning.pattern", "{0,select,true {Learning ({1,number,integer}) \uF816} false {Learning ({1,number,integer})} other {}}"},
		  {"crum.mastered.pattern", "{0,select,true {Mastered ({1,number,integer}) \uF816} false {Mastered ({1,number,integer})} other {}}"},
		  
		  {"crum.header.words", "Words"},
		  {"crum.header.words.forChild", "Words"},
		  {"crum.header.books", "Books"},
		  {"crum.header.separator.border", BorderFactory.createMatteBorder(0, 0,pixVal(0.68f),0, KindleColor.lightGray)},
		  {"crum.learning.index", new Integer(0)},
		  {"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
		  {"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
		  {"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
		  {"crum.mastered.index", new Integer(1)},
		  
		  {"vocab.usage.home.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
		  {"vocab.usage.home.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
		  {"vocab.usage.home.maxlines", new Integer(2)},
		  {"vocab.usage.home.margins", new Insets(pixVal(8.49f), 0, 0, 0)},
		  {"vocab.usage.dialog.margins", new Insets(pixVal(8.49f), 0, pixVal(6.79f), pixVal(6.79f))},		  
		  {"vocab.usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)},		  
		  {"vocab.usage.dialog.component.borders", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(6.79f), pixVal(6.79f), pixVal(6.79f))},		  

		  {"vocab.book.title.icon", "\u25b6"},
		  {"vocab.book.title.label.border", BorderFactory.createEmptyBorder(0, 0, pixVal(5.09f), pixVal(3.4f))},
		  {"vocab.book.title.label.dialog.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
		  {"vocab.book.title.label.dialog.border", BorderFactory.createEmptyBorder(0, 0, pixVal(6.79f), pixVal(10.19f))},

		  {"vocab.home.cell.border", BorderFactory.createEmptyBorder(0, pixVal(13.58f), 0, pixVal(10.19f))},
		  {"vocab.home.view.border", BorderFactory.createEmptyBorder(pixVal(1.7f),pixVal(1.7f),pixVal(3.4f), 0)},
		  {"vocab.home.panel.border", BorderFactory.createMatteBorder(0,0,pixVal(0.34f),0, Color.BLACK)},
		  
		  {"vocab.home.word.border", BorderFactory.createEmptyBorder(pixVal(1.7f),pixVal(1.7f),pixVal(1.7f),pixVal(1.7f))},
		  {"vocab.word.home.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},

		  {"vocab.home.grid.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
		  {"vocab.home.grid.separator.vgap", new Integer(5)},

		  {"vocab.home.navigation.panel.size", new Dimension(pixVal(15.97f),pixVal(18.97f))},
		  {"vocab.home.navigation.arrow.right", "\uF83D"},
		  {"vocab.home.navigation.arrow.left", "\uF83B"},

		  {"vocab.filter.header.text", "\uF839 Any Book"},
		  {"vocab.filter.header.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

		  {"vocab.filter.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 10)},
		  {"vocab.filter.book.title.border",BorderFactory.createEmptyBorder(0,pixVal(6.79f),0,0)},
		  {"vocab.filter.book.author.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7)},
		  {"vocab.filter.book.author.border",BorderFactory.createEmptyBorder(0,pixVal(6.79f),0,0)},
		  
		  {"vocab.filter.header.border",BorderFactory.createEmptyBorder(pixVal(5.09f), pixVal(13.58f), 0, pixVal(22.08f))},
		  {"vocab.filter.separator.border", BorderFactory.createMatteBorder(0,0,pixVal(0.34f),0, Color.BLACK)},
		  {"vocab.filter.book.panel.border",BorderFactory.createEmptyBorder(pixVal(1.7f),pixVal(3.4f),pixVal(6.79f),0) },

		  {"flashcards.header.mastered", "Words mastered: {0}"},
		  {"vocab.home.footer.flashcards.name", "Flashcards"},
		  {"vocab.menu.action.name", "About Vocabulary Builder"},
		  {"vocab.chrome.title.name", "Vocabulary Builder"},
          {"vocab.chrome.title.name.forChild", "Vocabulary Builder"},
		  
		  {"vocab.list.menu.notch.dimension", new Dimension(pixVal(220.75f), pixVal(67.92f))},
          {"button.background.color", KindleColor.WHITE},
          {"button.background.xor.color", KindleColor.BLACK},
          {"button.foreground.color", KindleColor.BLACK},
          {"button.foreground.xor.color", KindleColor.WHITE},
          
          {"vocab.home.word.view.content.dimension", new Dimension(pixVal(232.3f),pixVal(240.32f))},
          {"vocab.home.book.view.content.dimension", new Dimension(pixVal(232.3f),pixVal(201.06f))},
          {"vocab.home.book.view.textarea.width", new Integer(pixVal(220.75f))},
          {"vocab.home.word.view.preferred.width", new Integer(pixVal(203.77f))},
          
      };

      /**
       * Extra values available for 600x800.
       */
      CONTENTS_600x800_167 = new Object[][] {
    	// empty  
      };

      /**
       * Extra values available for 758x1024.
       */
      CONTENTS_758x1024_212 = new Object[][] {
    	// empty    
      };

      /**
       * Extra values available for 1072x1448.
       */
      CONTENTS_1072x1448_300 = new Object[][] {
    	// empty  
      };

      /**
       * Extra values available for 1264x1680.
       */
      CONTENTS_1264x1680_300 = new Object[][] {
          {"CrumbBar.font.tab", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
          {"CrumbBar.font.tab.selected", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
          {"CrumbBar.font.default", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
      };

	}

}
