/*
 * Holds the Russian strings for the notes card and the note selection commands, plus an int pair
 * for a command bar grid, served through the standard list-based resource bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_ru extends ListResourceBundle
{
    static final Object[][] contents = new Object[][]
    {
            { "notescard.title", "Заметка" },

            { "notescard.label", "Заметка {0}" },
            
            { "notescard.view.annotation.text", "ВСЕ ЗАМЕТКИ" }, 

            { "select.note.label", "Добавить заметку" }, 
            
            { "select.note.share", "ПОДЕЛИТЬСЯ" }, 

            { "select.note.commandbar.rowsAndColumns", new int[]{2, 2} },

    };

    /**
     * Returns the static array itself rather than a copy; the base bundle reads it to build its
     * key lookup.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
