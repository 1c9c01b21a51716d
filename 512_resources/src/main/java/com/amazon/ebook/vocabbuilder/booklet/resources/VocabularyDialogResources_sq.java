/*
 * Supplies settings shared by the vocabulary dialogs as String-keyed rows. These cover where a
 * dialog sits inside the window, action and dialog title strings, usage dialog row and line counts
 * and borders, and the about dialog's title and message text, each of which has a forChild
 * counterpart. It extends KindleResourceBundle2 and, like the flash card bundle, puts every row in
 * the inherited CONTENTS_DEFAULT and leaves the three screen-named tables empty. Measures go
 * through the inherited pixVal to get the ints that Insets and BorderFactory need.
 */
package com.amazon.ebook.vocabbuilder.booklet.resources;

import com.amazon.kindle.util.KindleResourceBundle2;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Dialog windows common resources
 */
public class VocabularyDialogResources_sq extends KindleResourceBundle2 {

    /**
     * Fills the inherited tables in one pass. The rows are plain Object pairs, so nothing here
     * checks that a value has the type a reader of its key expects, such as Insets for
     * dialog.insets or Integer for the row counts.
     */
    public VocabularyDialogResources_sq() {
        // Insets and createEmptyBorder both take top, left, bottom, right. The dialog therefore
        // sits 81.51 from the top, 50.94 from the bottom and 13.58 from each side.
        // usage.dialog.border indents only the top, by 6.79, and the left, by 11.89, while each
        // usage cell gets 3.4 on every side. Usage dialogs get 3 rows and at most 3 lines. The
        // move.word.action.name select pattern picks its text by the key learning or mastered and
        // gives empty text for any other value.
        CONTENTS_DEFAULT = new Object[][] {
            // where the dialog is in relation to the edges of window
            {"dialog.insets", new Insets(pixVal(81.51f), pixVal(13.58f), pixVal(50.94f), pixVal(13.58f))},
            {"delete.action.name", "51132\u300cD\u00e8l\u00e9t\u00ea\u300d"},
            {"master.action.name", "56578\u300cM\u00e3st\u00ebr\u300d"},
            {"dictionary.dialog.title", "15787\u300cD\u00ecct\u00ed\u00f3n\u00e4ry\u300d"},
            {"usage.dialog.title", "25129\u300c\u00das\u00e5g\u00e8\u300d"},
            {"usage.dialog.rows", new Integer(3)},
            {"usage.dialog.maxlines", new Integer(3)},

            {"usage.dialog.border", BorderFactory.createEmptyBorder(pixVal(6.79f), pixVal(11.89f), 0, 0)},
            {"usage.dialog.cell.border", BorderFactory.createEmptyBorder(pixVal(3.4f), pixVal(3.4f), pixVal(3.4f), pixVal(3.4f))},
            {"move.word.action.name", "25267\u300c{0,select,learning {Learning} mastered {Mastered} other {}}\u300d"},
            {"about.dialog.title", 
                    "11344\u300c\u00c2b\u00f4\u00fbt V\u00f5c\u00e0b\u00f9l\u00e1ry B\u00fa\u00eeld\u00e9r\u2014\u2014\u300d"},
            {"about.dialog.title.forChild", 
                "04813\u300c\u00c3b\u00f6\u00fbt V\u00f8c\u00e2b\u00fbl\u00e3ry B\u00f9\u00efld\u00ear\u2014\u2014\u300d"},
            
            {"about.dialog.message", 
                "40772\u300cV\u00f2c\u00e4b\u00fal\u00e5ry B\u00fb\u00ecld\u00ebr h\u00e8lps y\u00f3\u00fb l\u00e9\u00e0rn n\u00eaw w\u00f4rds wh\u00edl\u00eb y\u00f5\u00f9 r\u00e8\u00e1d.\n\nW\u00f6rds th\u00e2t y\u00f8\u00fa l\u00f2\u00f3k\u00e9d \u00fbp \u00een th\u00ea d\u00efct\u00ec\u00f4n\u00e3ry wh\u00edl\u00eb y\u00f5\u00fb r\u00e8\u00e4d \u00e5\u00f9t\u00f6m\u00e0t\u00eec\u00e1lly \u00e2pp\u00e9\u00e3r h\u00ear\u00eb. Y\u00f8\u00fa c\u00e4n th\u00e8n v\u00ef\u00e9w Fl\u00e5shc\u00e0rds \u00f2r r\u00eav\u00ec\u00ebw \u00fbs\u00e1g\u00e8 \u00e9x\u00e2mpl\u00eas f\u00f3r th\u00f4s\u00eb w\u00f5rds.\n\nT\u00f6 t\u00fbrn \u00edt \u00f8ff, g\u00f2 t\u00f3 S\u00e8tt\u00eengs, R\u00e9\u00e3d\u00efng \u00d2pt\u00ec\u00f4ns \u00e4nd V\u00f5c\u00e5b\u00f9l\u00e0ry B\u00fa\u00edld\u00ear.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"},
            {"about.dialog.message.forChild", 
                "22873\u300cV\u00f6c\u00e1b\u00fbl\u00e2ry B\u00fb\u00eeld\u00ebr h\u00e8lps y\u00f8\u00f9 l\u00e9\u00e3rn n\u00eaw w\u00f2rds wh\u00efl\u00eb y\u00f3\u00fa r\u00e8\u00e4d.\n\nW\u00f4rds th\u00e5t y\u00f5\u00fb l\u00f6\u00f8k\u00e9d \u00fbp \u00ecn th\u00ea d\u00edct\u00ee\u00f2n\u00e0ry wh\u00efl\u00eb y\u00f3\u00f9 r\u00e8\u00e1d \u00e2\u00fat\u00f4m\u00e3t\u00ecc\u00e4lly \u00e5pp\u00e9\u00e0r h\u00ear\u00eb. Y\u00f5\u00fb c\u00e1n th\u00e8n v\u00ed\u00e9w Fl\u00e2shc\u00e3rds \u00f6r r\u00eav\u00ee\u00ebw \u00fbs\u00e4g\u00e8 \u00e9x\u00e5mpl\u00eas f\u00f8r th\u00f2s\u00eb w\u00f3rds.\n\nT\u00f4 t\u00f9rn \u00eft \u00f5ff, g\u00f6 t\u00f8 S\u00e8tt\u00ecngs, R\u00e9\u00e0d\u00edng \u00d3pt\u00ee\u00f2ns \u00e1nd V\u00f3c\u00e2b\u00fal\u00e3ry B\u00fb\u00efld\u00ear.\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u300d"}

        };

        // A zero-row table, so this screen-named field carries no pairs.
        CONTENTS_600x800_167 = new Object[0][];

        // Empty as well; every key in this bundle lives only in CONTENTS_DEFAULT.
        CONTENTS_758x1024_212 = new Object[0][];

        // The last screen-named table is also empty.
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
