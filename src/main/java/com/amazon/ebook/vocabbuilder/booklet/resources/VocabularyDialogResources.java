/*
 * Supplies the text, insets and borders for the vocabulary builder's dialogs and word actions as
 * key-to-value rows, covering the dictionary, usage and about dialogs. The constructor fills
 * CONTENTS_DEFAULT, inherited from KindleResourceBundle2, and leaves the three resolution-specific
 * tables empty. Inset and border sizes pass through the inherited pixVal, while row and line
 * counts are plain integers.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Extends KindleResourceBundle2, unlike FlashCardResources, which extends KindleResourceBundle,
 * but it fills the same four table fields.
 */
public class VocabularyDialogResources extends KindleResourceBundle2 {

	/**
	 * Every value is an expression inside the constructor, so each instance builds new Insets and
	 * border objects.
	 */
	public VocabularyDialogResources() {
      // "move.word.action.name" selects on argument 0: "learning" yields "Learning", "mastered"
      // yields "Mastered", and anything else yields an empty string. The ".forChild" title and
      // message keys hold exactly the same text as their plain counterparts, so any difference
      // between them has to be written into these rows.
      CONTENTS_DEFAULT = new Object[][] {
    	          {"dialog.insets", new Insets(pixVal(81.51f), pixVal(13.58f), pixVal(50.94f), pixVal(13.58f))},

                  {"delete.action.name", "Delete"},
                  {"master.action.name", "Master"},

                  {"dictionary.dialog.title", "Dictionary"},

                  {"usage.dialog.title", "Usage"},
                  {"usage.dialog.rows", new Integer( 3)},
                  {"usage.dialog.maxlines", new Integer( 3)},
                  {"usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)},
                  {"usage.dialog.cell.border", BorderFactory.createEmptyBorder(pixVal(3.4f),pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},
                  
                  {"move.word.action.name", "{0,select,learning {Learning} mastered {Mastered} other {}}"},
                  
                  {"about.dialog.title", "About Vocabulary Builder"},
                  {"about.dialog.title.forChild", "About Vocabulary Builder"},
                  {"about.dialog.message", "Vocabulary Builder helps you learn new words while you read.\n\nWords that you looked up in the dictionary while you read automatically appear here. You can then view Flashcards or review usage examples for those words.\n\nTo turn it off, go to Settings, Reading Options and Vocabulary Builder."},
                  {"about.dialog.message.forChild", "Vocabulary Builder helps you learn new words while you read.\n\nWords that you looked up in the dictionary while you read automatically appear here. You can then view Flashcards or review usage examples for those words.\n\nTo turn it off, go to Settings, Reading Options and Vocabulary Builder."},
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
