/*
 * Holds the Italian strings for a note card and its selection bar, plus a two-element int array,
 * as a static key/value table that ListResourceBundle reads through getContents.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_it extends ListResourceBundle
{

    /**
     * The int[] value is not a String, so it must be read with getObject; getString on that key
     * throws ClassCastException.
     */
    static final Object contents[][] = {
        {
            "notescard.title", "Nota"
        }, {
            "notescard.label", "Nota {0}"
        }, {
            "notescard.view.annotation.text", "TUTTE LE NOTE"
        }, {
            "select.note.label", "Aggiungi nota"
        }, {
            "select.note.share", "CONDIVIDI"
        }, {
            "select.note.commandbar.rowsAndColumns", new int[] {
                2, 2
            }
        }
    };

    public NotesCardResources_it()
    {
    }

    public Object[][] getContents()
    {
        return contents;
    }
}
