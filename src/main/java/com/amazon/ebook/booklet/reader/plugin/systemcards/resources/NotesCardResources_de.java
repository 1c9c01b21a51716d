/*
 * Maps keys to German labels for the notes card and its command bar, with a two-element int array
 * giving the bar's rows and columns.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_de extends ListResourceBundle {
    final static Object[][] contents =
    {
        {"notescard.title", "Notiz"},
        {"notescard.label", "Notiz {0}"},
        {"notescard.view.annotation.text", "ALLE NOTIZEN"},
        
        // Command bar
        { "select.note.label", "Notiz hinzufügen" },
        { "select.note.share", "TEILEN" },
        { "select.note.commandbar.rowsAndColumns", new int[] { 2, 2 }  }
    };

    /**
     * Hands back the shared static array itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
