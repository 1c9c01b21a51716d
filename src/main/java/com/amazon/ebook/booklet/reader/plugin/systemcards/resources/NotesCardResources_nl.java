package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

/**
 * Dutch strings for the notes card. This extends ListResourceBundle directly instead of
 * KindleResourceBundle, so it has no pixVal sizes and no tables per screen size.
 */
public class NotesCardResources_nl extends ListResourceBundle
{
    /**
     * Each row is a key and a value. The label "Notitie {0}" expects one argument, the note
     * number, so a translation must keep the {0}. The last value is an int array of rows and
     * columns rather than a string, so a caller must cast it to int[].
     */
    static final Object[][] CONTENTS =
    {
        { "notescard.title", "Notitie" },

        // The string to use as the label for the popup card
        // e.g. Note 1, Note 2, Note 3, etc.
        { "notescard.label", "Notitie {0}" },

        { "notescard.view.annotation.text", "ALLE NOTITIES" },

        { "select.note.label", "Notitie toevoegen" },

        { "select.note.share", "DELEN" },

        // Put two command buttons per row
        { "select.note.commandbar.rowsAndColumns", new int[] { 2, 2 } }
    };

    /**
     * Title, label, and header text for notes cards.
     * 
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static table itself, not a copy. A caller that writes into it changes
        // the value for every later lookup.
        return CONTENTS;
    }
}
