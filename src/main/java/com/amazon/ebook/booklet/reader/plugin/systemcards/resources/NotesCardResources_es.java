/*
 * Holds Spanish strings for the notes card and for note selection, plus an int pair under the
 * command bar's rowsAndColumns key, all kept in one static table.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

/**
 * Notes Card Resources.
 * 
 */
public class NotesCardResources_es extends ListResourceBundle {
    static final Object[][] contents = new Object[][] {
        { "notescard.title",                              "Nota" },
        { "notescard.label",                              "Nota {0}" },
        { "notescard.view.annotation.text",               "VER NOTAS" },
        { "select.note.label",                            "A\u00f1adir nota" },
        { "select.note.share",                            "COMPARTIR" },
        { "select.note.commandbar.rowsAndColumns",        new int[] {2, 2} },
    };

    public NotesCardResources_es() {
        super();
    }

    /**
     * ListResourceBundle looks keys up in whatever this returns, and it returns the shared static
     * array itself.
     */
    public Object[][] getContents() {
        return contents;
    }
}
