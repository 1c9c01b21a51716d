/*
 * Italian labels and layout settings for the note overlay; Integer entries such as button counts
 * and width sit beside strings and must be read with getObject.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderNoteOverlayResources_it extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * The empty shortcut and clear texts are present keys with blank values, so lookups return ""
     * instead of throwing MissingResourceException.
     */
    private static final Object[][] contents =
    {
        { "save.note.button.text", "salva nota" },
        { "save.and.share.button.text", "condividi" },
        { "delete.button.text", "elimina" },
        { "button.width", -1 },
        { "shortcut.text", "" },
        { "clear.text", "" },
        { "empty.note.error", "Non è possibile salvare una nota vuota." },
        { "button.number.new.note", 4 },
        { "button.number.existing.note", 5 },
    };
}
