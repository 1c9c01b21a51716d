/*
 * Supplies en_GB button labels, an error text and Integer layout values for the note overlay.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderNoteOverlayResources_en_GB extends ListResourceBundle
{

    @Override
	public Object[][] getContents()
    {
        return contents;
    }
    
    /**
     * button.width is -1, and the button counts (4 for a new note, 5 for an existing note) are
     * Integer values. Read all three with getObject, because getString throws ClassCastException
     * on them.
     */
    private static final Object[][] contents =
    {
            { "save.note.button.text", "save note" },
            { "save.and.share.button.text", "save & share" },
            { "delete.button.text", "delete" },
            { "button.width", -1 },
            { "shortcut.text", "" },
            { "clear.text", "" },
            { "empty.note.error", "You cannot save an empty note." },
            { "button.number.new.note", 4 },
            { "button.number.existing.note", 5 }
    };

}
