/*
 * Holds the Italian text and layout values for the vocabulary dialogs: action names, dialog
 * titles, the about message, and the insets, borders and row limits of the usage dialog. The
 * constructor fills the inherited CONTENTS_DEFAULT table with key/value rows, sizing insets and
 * borders through the inherited pixVal, and leaves the three screen-variant tables empty.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyDialogResources_it extends KindleResourceBundle2 {
    public VocabularyDialogResources_it() {
        // Insets and borders take their arguments in the order top, left, bottom, right, so
        // usage.dialog.border pads only the top and left. move.word.action.name selects
        // Apprendimento for learning, Appresa for mastered and an empty string for any other
        // value. The about message uses blank lines to split into three paragraphs, and the
        // forChild keys carry the same title and text as the regular ones.
        CONTENTS_DEFAULT = new Object[][] {{
            "dialog.insets",
            new Insets(pixVal(81.51F), pixVal(13.58F), pixVal(50.94F), pixVal(13.58F))
        }, {
            "delete.action.name",
            "Elimina"
        }, {
            "master.action.name",
            "Apprendi"
        }, {
            "dictionary.dialog.title",
            "Dizionario"
        }, {
            "usage.dialog.title",
            "Utilizzo"
        }, {
            "usage.dialog.rows", new Integer(3)
        }, {
            "usage.dialog.maxlines", new Integer(3)
        }, {
            "usage.dialog.border",
            BorderFactory.createEmptyBorder(pixVal(6.79F), pixVal(11.89F), 0, 0)
        }, {
            "usage.dialog.cell.border",
            BorderFactory.createEmptyBorder(pixVal(3.4F), pixVal(3.4F), pixVal(3.4F), pixVal(3.4F))
        }, {
            "move.word.action.name",
            "{0,select,learning {Apprendimento} mastered {Appresa} other {}}"
        }, {
            "about.dialog.title",
            "Arricchisci il tuo Vocabolario"
        }, {
            "about.dialog.title.forChild",
            "Arricchisci il tuo Vocabolario"
        }, {
            "about.dialog.message",
            "Arricchisci il tuo Vocabolario ti aiuta a imparare nuove parole mentre leggi.\n\nLe parole che cerchi nel dizionario durante la lettura appaiono automaticamente qui. Inoltre puoi visualizzare le Schede della Parola o esempi di utilizzo di queste parole.\n\nPer disabilitarlo, vai su Impostazioni, Opzioni di lettura e Arricchisci il tuo Vocabolario."
        }, {
            "about.dialog.message.forChild",
            "Arricchisci il tuo Vocabolario ti aiuta a imparare nuove parole mentre leggi.\n\nLe parole che cerchi nel dizionario durante la lettura appaiono automaticamente qui. Inoltre puoi visualizzare le Schede della Parola o esempi di utilizzo di queste parole.\n\nPer disabilitarlo, vai su Impostazioni, Opzioni di lettura e Arricchisci il tuo Vocabolario."
        }};
        // Empty arrays, so no key in this bundle has a screen-specific value.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
