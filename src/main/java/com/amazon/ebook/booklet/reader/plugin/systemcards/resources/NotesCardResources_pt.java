/*
 * Maps note-card keys to Portuguese labels and one int array, looked up through the standard
 * ListResourceBundle mechanism.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_pt extends ListResourceBundle
{
    /**
     * The rowsAndColumns value is an int array, read with getObject, not getString.
     */
    static final Object[][] CONTENTS =
    {
        { "notescard.title", "Nota" },
        { "notescard.label", "Nota {0}" },
        { "notescard.view.annotation.text", "TODAS AS NOTAS" },
        { "select.note.label", "Adicionar nota" },
        { "select.note.share", "COMPARTILHAR" },
        { "select.note.commandbar.rowsAndColumns", new int[]{2,2} }
    };

    @Override
    public Object[][] getContents() {
        return CONTENTS;
    }
    
}
