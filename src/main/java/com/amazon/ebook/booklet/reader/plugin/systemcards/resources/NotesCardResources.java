/*
 * Supplies the Notes card's fixed key/value pairs through the standard list-bundle lookup.
 * getContents hands back the shared static table, so every instance serves the same entries,
 * including a two-by-two command bar layout.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

/**
 * Resource keys and default values for the "Notes" card. 
 */
public class NotesCardResources
    extends ListResourceBundle
{
    static final Object[][] CONTENTS = {
        { "notescard.title", "Note" },
        { "notescard.label", "Note {0}" },
        { "notescard.view.annotation.text", "ALL NOTES" },
        { "select.note.label", "Add Note" },
        { "select.note.share", "SHARE" },
        { "select.note.commandbar.rowsAndColumns", new int[] { 2, 2 } },
    };

    public NotesCardResources()
    {

    }

    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
