package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

/**
 * The ResourceBundle class for the Notes Card.
 */

public class NotesCardResources_en_GB extends ListResourceBundle
{
    /**
     * "notescard.label" holds a MessageFormat-style {0} placeholder inside a plain String, so the
     * caller supplies the number. rowsAndColumns is {rows, columns}, here a 2 by 2 grid.
     */
    static final Object[][] RD =
    {
        // The title in the type-specific header region
        {"notescard.title", "Note"},

        // The label of the page Notes Cards are on
        {"notescard.label", "Note {0}"},

        // Label on the header link button to view all annotations
        {"notescard.view.annotation.text", "ALL NOTES"},

        // Label for adding a note on the SELECT command bar
        {"select.note.label", "Add Note"},

        // The share command button
        {"select.note.share", "SHARE"},

        // Rows and columns of the command bar
        {"select.note.commandbar.rowsAndColumns", new int[]{2,2}}
    };

    /**
     * @inheritDoc
     */
    public Object[][] getContents()
    {
        // Returns the shared static table, so callers must not change its rows.
        return RD;
    }
}
