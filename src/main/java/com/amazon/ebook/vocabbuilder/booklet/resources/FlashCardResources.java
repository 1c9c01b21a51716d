/*
 * Builds the key-to-value table that gives the flashcard screens their fonts, borders, labels,
 * message patterns, counts and sizes. The constructor fills CONTENTS_DEFAULT, inherited from
 * KindleResourceBundle, and sets three resolution-specific tables, all empty here. Geometric
 * numbers for borders, dimensions and sizes are passed through the inherited pixVal first, and
 * every font comes from the shared FontCache instance. All of these objects are created inside the
 * constructor, so each new bundle builds its own set.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;

/**
 * Declares no fields or methods of its own. It only supplies values for the table arrays it
 * inherits, and all lookup behaviour belongs to KindleResourceBundle.
 */
public class FlashCardResources extends KindleResourceBundle {

	/**
	 * Each entry is an expression evaluated here rather than in a static initializer. Every
	 * construction therefore calls FontCache.getInstance() once per font row and creates new
	 * border, Dimension and strut objects.
	 */
	public FlashCardResources() {
      // Each row is a two-element array of a String key and its Object value; no key repeats in
      // this table. Patterns follow MessageFormat syntax. For example, "flashcard.progress.header"
      // with arguments 4 and 20 gives "4/20". "flashcards.action.name" selects on argument 0:
      // "learning" gives "Mark as Learning", "mastered" gives "Mark as Mastered", and any other
      // value gives an empty string. The vertical struts take literal pixel ints without pixVal.
      // Each strut is a single AWT Component instance, which can sit in only one container at a
      // time.
      CONTENTS_DEFAULT = new Object[][] {
    	  // flashcard properties
          {"flashcard.definition.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
          {"flashcard.definition.label", "See Definition"},
          {"flashcard.definition.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
          {"flashcard.word.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13)},
          {"flashcard.word.border", BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},
          {"flashcard.header.border", BorderFactory.createEmptyBorder(pixVal(3.4f), 0, pixVal(3.4f), 0)},
          {"flashcard.usage.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
          {"flashcard.book.title.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
          
          {"flashcard.mastered.button.font", FontCache.getInstance().getFont("dialog",Font.BOLD, 8)},
          {"flashcard.mastered.button.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(1.7f), pixVal(6.79f), pixVal(1.7f))},
          {"flashcard.mastered.button.separator.border", BorderFactory.createMatteBorder(pixVal(0.34f), 0,0,0, Color.BLACK)},
          
          {"flashcard.exit.button.font", FontCache.getInstance().getFont("dialog",Font.PLAIN, 9)},
          {"flashcard.exit.button.label", "\uF839 Exit Flashcards"},
          
          {"flashcard.usage.rows", new Integer(1)},
          {"flashcard.usage.maxlines", new Integer(5)},

          {"flashcard.back.arrow", "\uF83F"},
          {"flashcard.forward.arrow", "\uF83E"},
          {"flashcard.arrow.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 20)},
          {"flashcard.arrow.border", BorderFactory.createEmptyBorder(pixVal(50.94f), pixVal(3.4f), pixVal(50.94f), pixVal(3.4f))},
          {"flashcard.arrow.tap.border", BorderFactory.createEmptyBorder(0, pixVal(6.79f), 0, pixVal(6.79f))},
          
          {"flashcard.progress.header", "{0}/{1}"},
          {"flashcard.progress.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
          {"flashcard.progress.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), 0)},

          {"flashcard.mastered.header", "Words mastered: {0}"},
          {"flashcard.mastered.header.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},

          {"flashcards.action.name", "{0,select,learning {Mark as Learning} mastered {Mark as Mastered} other {}}"},
          
          // flashcard view
          {"flashcard.view.dimension", new Dimension(pixVal(203.77f), pixVal(169.81f))},
          {"flashcard.view.header.border", BorderFactory.createEmptyBorder(pixVal(0.68f), pixVal(11.89f), pixVal(0.68f), pixVal(11.89f))},
          {"flashcard.view.header.separator.border", BorderFactory.createMatteBorder(0, 0,pixVal(0.68f),0, Color.BLACK)},
          {"flashcard.view.header.tap.border", BorderFactory.createEmptyBorder(pixVal(2.72f), pixVal(1.7f), pixVal(2.72f), pixVal(1.7f))},
          {"flashcard.view.body.border", BorderFactory.createEmptyBorder(pixVal(74.72f), pixVal(3.4f), pixVal(88.3f), pixVal(3.4f))},
          
          // flashcard back view
          {"flashcard.back.usage.label", "See Usage"},
          {"flashcard.back.usage.border",BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
          {"flashcard.back.usage.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
          {"flashcard.back.header.border",BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f),  pixVal(3.4f))},
          
          // flashcard front view
          {"flashcard.front.header.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(10.19f), pixVal(1.7f),  pixVal(3.4f))},
          {"flashcard.front.header.min.vertical.spacing", Box.createVerticalStrut(15)},
          
          {"flashcard.front.word.min.vertical.spacing", Box.createVerticalStrut(5)},
          {"flashcard.front.usage.min.vertical.spacing", Box.createVerticalStrut(0)},

          //view
          {"flashcard.panel.border", BorderFactory.createEmptyBorder(0, pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},
          {"flashcard.panel.tip.size", new Integer( pixVal(10.19f))},

          {"flashcard.panel.border.size", new Integer( pixVal(1.02f))},
          {"flashcard.panel.shadow.size", new Integer( pixVal(0.68f))},
          {"flashcard.tip.border.size", new Integer( pixVal(1.02f))},
          {"flashcard.model.size", new Integer( pixVal(3.4f))},
          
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

	}

}
