/*
 * Supplies Portuguese button labels, an empty-note error message and Integer settings for the note
 * overlay.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderNoteOverlayResources_pt extends ListResourceBundle
{
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * "button.width" holds -1, and "shortcut.text" and "clear.text" hold empty strings. These keys
     * still exist, so lookups return those values instead of throwing MissingResourceException.
     */
    private static final Object[][] contents = {
            { "save.note.button.text", "salvar"},
            { "save.and.share.button.text", "compartilhar" },
            { "delete.button.text", "excluir" },
            { "button.width", new Integer(-1) },
            { "shortcut.text", "" },
            { "clear.text", "" },
            { "empty.note.error", "Não é possível salvar uma nota em branco." },
            { "button.number.new.note", new Integer(4) },
            { "button.number.existing.note", new Integer(5) },
    };
}
