/*
 * Holds the Dutch texts and layout values for the vocabulary dialogs: dialog insets, action names,
 * dialog titles, usage list rows and borders, and the text of the about box. Only CONTENTS_DEFAULT
 * has entries, and the three resolution tables are set to empty arrays.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyDialogResources_nl extends KindleResourceBundle {
   public VocabularyDialogResources_nl() {
      // Insets take top, left, bottom and right, so the dialog gets 81.51 above, 50.94 below and
      // 13.58 on each side, all through pixVal. move.word.action.name yields Leren or Geleerd
      // according to its first argument, and empty text for any other value.
      this.CONTENTS_DEFAULT = new Object[][]{{"dialog.insets", new Insets(this.pixVal(81.51F), this.pixVal(13.58F), this.pixVal(50.94F), this.pixVal(13.58F))}, {"delete.action.name", "Verwijderen"}, {"master.action.name", "Leren"}, {"dictionary.dialog.title", "Woordenboek"}, {"usage.dialog.title", "Gebruik"}, {"usage.dialog.rows", new Integer(3)}, {"usage.dialog.maxlines", new Integer(3)}, {"usage.dialog.border", BorderFactory.createEmptyBorder(this.pixVal(6.79F), this.pixVal(11.89F), 0, 0)}, {"usage.dialog.cell.border", BorderFactory.createEmptyBorder(this.pixVal(3.4F), this.pixVal(3.4F), this.pixVal(3.4F), this.pixVal(3.4F))}, {"move.word.action.name", "{0,select,learning {Leren} mastered {Geleerd} other {}}"}, {"about.dialog.title", "Over Vocabulary Builder"}, {"about.dialog.message", "Vocabulary Builder helpt je nieuwe woorden te leren terwijl je leest.\n\nWoorden die je tijdens het lezen in het woordenboek hebt opgezocht, worden hier automatisch weergegeven. Je kunt vervolgens flashcards gebruiken of gebruiksvoorbeelden bekijken voor die woorden.\n\nGa naar Instellingen, Leesopties, Taal leren en Vocabulary Builder om dit uit te schakelen."}};
      this.CONTENTS_600x800_167 = new Object[0][];
      this.CONTENTS_758x1024_212 = new Object[0][];
      this.CONTENTS_1072x1448_300 = new Object[0][];
   }
}
