/*
 * Supplies en_GB labels for the cursor options overlay, each value a plain String read through the
 * ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.cursoroptions.resources;

import java.util.ListResourceBundle;

public class CursorOptionsResources_en_GB extends ListResourceBundle
{
    /**
     * This stays protected, as in ListResourceBundle, so callers outside this package get these
     * labels through bundle lookups.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
    
    static final Object[][] contents = {
        	{ "full.definition", "full definition" },
        	{ "cancel", "cancel" },
        	{ "highlight.start", "start highlight" },
        	{ "highlight.end", "end highlight" },
        	{ "highlight.delete", "delete highlight" },
        	{ "note.delete", "delete note" },
        	{ "share", "share" },
        	{ "create.note", "create note" },
        	{ "follow", "follow link" }
    };
}
