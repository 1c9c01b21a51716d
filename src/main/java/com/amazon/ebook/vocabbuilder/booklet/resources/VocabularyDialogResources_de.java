/*
 * Holds the German strings and spacing for the vocabulary dialogs in CONTENTS_DEFAULT, which is
 * set once in the constructor. These cover the word actions, the dictionary and usage dialogs, and
 * the about dialog. Insets and borders take their lengths from pixVal, while row and line counts
 * are plain Integers. The child variants of the about title and message are separate keys, so each
 * text can be changed on its own.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class VocabularyDialogResources_de extends KindleResourceBundle2
{
	public VocabularyDialogResources_de()
    {
        // dialog.insets follows the top, left, bottom, right order that java.awt.Insets takes, so
        // the dialog gets 81.51 above and 50.94 below before scaling. move.word.action.name
        // selects on argument 0: "learning" yields Lernen, "mastered" yields Beherrscht, and any
        // other value yields an empty string. Each about message joins three paragraphs, with two
        // newline characters between them.
        this.CONTENTS_DEFAULT = 
	        new Object[][]{
	        {"dialog.insets", new Insets(pixVal(81.51f), pixVal(13.58f), pixVal(50.94f), pixVal(13.58f))},
    	    	{"delete.action.name", "L\u00f6schen"},
    	    	{"master.action.name", "Beherrschen"},
    	    	{"dictionary.dialog.title", "W\u00f6rterbuch"},
    	    	{"usage.dialog.title", "Textstelle"},
                {"usage.dialog.rows", new Integer(3)},
                {"usage.dialog.maxlines", new Integer(3)},
    	    	{"usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)},
    	    	{"usage.dialog.cell.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},
    	    	{"move.word.action.name", "{0,select,learning {Lernen} mastered {Beherrscht} other {}}"},
    	    	{"about.dialog.title", "\u00dcber den Vokabeltrainer"},
    	    	{"about.dialog.title.forChild", "\u00dcber den Vokabeltrainer"},
    	    	{"about.dialog.message",
        	    	    "Der Vokabeltrainer unterst\u00fctzt dich w\u00e4hrend des Lesens beim Lernen von neuen W\u00f6rtern.\n\n"
    	    		+
    	    	    "W\u00f6rter, die du beim Lesen im W\u00f6rterbuch nachgeschlagen hast, erscheinen hier automatisch. Du kannst sie mit Karteikarten lernen oder dir Verwendungsbeispiele dieser W\u00f6rter anschauen.\n\n"
    	    		+
    	    	    "W\u00e4hle in den Einstellungen \u201eLeseoptionen\u201c, \u201eSprachlernfunktionen\u201c und dann \u201eVokabeltrainer\u201c aus, um ihn auszuschalten."
        	    },
    	    	{"about.dialog.message.forChild",
        	    	    "Der Vokabeltrainer unterst\u00fctzt dich w\u00e4hrend des Lesens beim Lernen von neuen W\u00f6rtern.\n\n"
    	    		+
    	    	    "W\u00f6rter, die du beim Lesen im W\u00f6rterbuch nachgeschlagen hast, erscheinen hier automatisch. Du kannst sie mit Karteikarten lernen oder dir Verwendungsbeispiele f\u00fcr diese W\u00f6rter anschauen.\n\n"
    	    		+
    	    	    "W\u00e4hle in den Einstellungen \u201eLeseoptionen\u201c und dann \u201eVokabeltrainer\u201c aus, um ihn auszuschalten."
        	    }
            }
        ;

        // Left empty, so this class adds nothing for these display sizes beyond the default table.
        this.CONTENTS_600x800_167 = new Object[0][0];
        this.CONTENTS_758x1024_212 = new Object[0][0];
        this.CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
