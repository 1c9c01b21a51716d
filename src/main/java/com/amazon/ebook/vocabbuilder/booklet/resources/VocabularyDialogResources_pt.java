/*
 * Portuguese resource bundle for the vocabulary dialogs, mapping keys to strings, integers, insets
 * and Swing borders. The constructor fills the inherited default table with these pairs and sets
 * the three tables named for screen sizes to empty arrays, so only the default table carries
 * values in this class.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyDialogResources_pt extends KindleResourceBundle2 {

    public VocabularyDialogResources_pt()
    {
    	// Sizes are passed through pixVal when this object is built; Insets takes top, left,
    	// bottom, right in that order.
    	CONTENTS_DEFAULT = new Object[][] {
            {"dialog.insets", new Insets(pixVal(81.51f), pixVal(13.58f), pixVal(50.94f), pixVal(13.58f))},
            {"delete.action.name", "Excluir"}, 
            {"master.action.name", "Aprender bem"},
            {"dictionary.dialog.title", "Dicion\u00E1rio"},
            {"usage.dialog.title", "Uso"},
            {"usage.dialog.rows", new Integer(3)},
            {"usage.dialog.maxlines", new Integer(3)},
            {"usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)},
            {"usage.dialog.cell.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},
            {"move.word.action.name", "{0,select,learning {Aprendendo} mastered {Aprendidas} other {}}"},
            {"about.dialog.title", "Informa\u00E7\u00F5es do Construtor de vocabul\u00E1rio"},
            {"about.dialog.title.forChild", "Informa\u00E7\u00F5es do Construtor de vocabul\u00E1rio"},
            {"about.dialog.message", "O Construtor de vocabul\u00E1rio ajuda-o a aprender novas palavras enquanto voc\u00EA l\u00EA.\n\n"
             + "As palavras que voc\u00EA pesquisou no dicion\u00E1rio enquanto lia, aparecem aqui automaticamente."
             + " Ent\u00E3o, \u00E9 poss\u00EDvel visualizar os flashcards ou revisar os exemplos de uso das palavras.\n\n"
             + "Para deslig\u00E1-lo, acesse Configurações, Op\u00E7\u00F5es de leitura, Aprendizado de idiomas e Construtor de vocabul\u00E1rio."},
            {"about.dialog.message.forChild", "O Construtor de vocabul\u00E1rio ajuda voc\u00EA a aprender novas"
             + " palavras enquanto l\u00EA.\n\n"
             + "As palavras que voc\u00EA pesquisou no dicion\u00E1rio, aparecer\u00E3o aqui automaticamente."
             + " \u00C9 poss\u00EDvel visualizar os flashcards ou revisar os exemplos de uso das palavras.\n\n"
             + "Para desativ\u00E1-lo, acesse Configurações, Op\u00E7\u00F5es de leitura, Aprendizado de idiomas e Construtor de vocabul\u00E1rio."},
        };

        // Empty tables add no entries for these sizes.
        CONTENTS_600x800_167 = new Object[][]{};

        CONTENTS_758x1024_212 = new Object[][]{};

        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
