/*
 * Supplies French text and layout values for the vocabulary dialogs: action names, dialog titles,
 * usage list sizing and the about message. The constructor fills an inherited default table with
 * key-value pairs and leaves the three size-specific tables empty. Float measures pass through
 * pixVal to become the ints that Insets and the border factory take.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Holds no state of its own beyond the tables it fills in the constructor.
 */
public class VocabularyDialogResources_fr extends KindleResourceBundle2
{
    public VocabularyDialogResources_fr()
    {
        CONTENTS_DEFAULT = new Object[][]
        {
            { "dialog.insets", new Insets(pixVal(81.51f), pixVal(13.58f), pixVal(50.94f), pixVal(13.58f)) },
             { "delete.action.name", "Supprimer" },
             { "master.action.name", "Maîtriser" },
             { "dictionary.dialog.title", "Dictionnaire" },
             { "usage.dialog.title", "Emploi" },
             { "usage.dialog.rows", new Integer(3) },
             { "usage.dialog.maxlines", new Integer(3) },
             { "usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0) },
             { "usage.dialog.cell.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f)) },
             { "move.word.action.name",
             "{0,select,learning {Mot à apprendre} mastered {Mot maîtrisé} other {}}" },
             { "about.dialog.title", "À propos du Vocabulaire interactif" },
             { "about.dialog.title.forChild", "À propos du Vocabulaire interactif" },
             { "about.dialog.message", 
             "Vocabulaire interactif vous permet d\u02BCapprendre de nouveaux mots au fil de votre lecture.\n" +
             "\n" +
             "Les mots que vous recherchez dans le dictionnaire tout en lisant apparaissent ici automatiquement. " +
             "Vous pouvez ensuite afficher des fiches de révision ou consulter des exemples d\u02BCemploi de ces mots.\n" +
             "\n" +
             "Pour le désactiver, allez dans Paramètres, sélectionnez Options de lecture, Apprentissage de la langue, " +
             "puis Vocabulaire interactif." }
        };

        // Empty, like the two tables after it, so no size-specific entries are defined.
        CONTENTS_600x800_167 = new Object[][]
        {
        };

        CONTENTS_758x1024_212 = new Object[][]
        {
        };

        CONTENTS_1072x1448_300 = new Object[][]
        {
        };
    }
}
