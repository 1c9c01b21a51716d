/*
 * Provides the note card's Albanian-locale strings and a command bar grid size as one static
 * key/value table, which getContents returns.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_sq extends ListResourceBundle {

    /**
     * Shared by every instance.
     */
    static final Object[][] contents = new Object[][] {
        {"notescard.title", "26493\u300cN\u00f2t\u00e8\u300d"},
        {"notescard.label", "38297\u300cN\u00f3t\u00e9 {0}\u300d"},
        {"notescard.view.annotation.text", "54422\u300c\u00c0LL N\u00d2T\u00c8S\u300d"},
        {"select.note.label", "35439\u300c\u00c1dd N\u00f4t\u00ea\u300d"},
        {"select.note.share", "64254\u300cSH\u00c2R\u00c9\u300d"},
        {"select.note.commandbar.rowsAndColumns", new int[] { 2, 2 }},
    };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
