/*
 * Provides British English strings, insets, borders and row limits for the vocabulary dialogs,
 * including the About text. The constructor fills the default table inherited from
 * KindleResourceBundle and leaves both DPI-named tables empty.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyDialogResources_en_GB extends KindleResourceBundle {
   public VocabularyDialogResources_en_GB() {
      // Insets, like the borders, list top, left, bottom and right. The about message separates
      // its paragraphs with two newline characters. The move-word pattern yields Learning or
      // Mastered from argument 0 and empty text for any other value.
      this.CONTENTS_DEFAULT = new Object[][]{
            {"dialog.insets", new Insets(240, 40, 150, 40)},
            {"delete.action.name", "Delete"},
            {"master.action.name", "Master"},
            {"dictionary.dialog.title", "Dictionary"},
            {"usage.dialog.title", "Usage"},
            {"usage.dialog.rows", new Integer(3)},
            {"usage.dialog.maxlines", new Integer(3)},
            {"usage.dialog.border", BorderFactory.createEmptyBorder(20, 35, 0, 0)},
            {"usage.dialog.cell.border", BorderFactory.createEmptyBorder(10, 10, 10, 10)},
            {"move.word.action.name", "{0,select,learning {Learning} mastered {Mastered} other {}}"},
            {"about.dialog.title", "About Vocabulary Builder"},
            {"about.dialog.message", "Vocabulary Builder helps you learn new words as you read.\n\nWords that you looked up in the dictionary whilst reading appear here automatically. You can then view Flashcards or review usage examples for those words.\n\nTo turn it off, go to Settings, Reading Options, and Vocabulary Builder."}};
      this.CONTENTS_DPI_167 = new Object[0][];
      this.CONTENTS_DPI_212 = new Object[0][];
   }
}
