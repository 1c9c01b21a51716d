package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.h;
import com.amazon.ebook.framework.gui.c;

import java.util.ListResourceBundle;

/**
 * Italian settings for note markers and note boxes, including the marker font from h.
 */
public class NoteDrawerResources_it extends ListResourceBundle
{
    private Object[][] contents = new Object[][] {
        { "subscribed.note.marker", "@" },
        { "note.marker.font", h.getInstance().getFontWithFlags( 273, true, false ) },
        { "note.box.padding", new Integer(1) },
        { "note.padding.between.text.boxes", new Integer(4) },
    		{ "note.box.color", c.I },
    		{ "note.box.text.color", c.C },
    		{ "note.focus.xor.color", c.C },
    		{ "note.focus.box.padding", new Integer(3) } };

    /**
     * Returns the instance array; each bundle instance builds its own copy of the table.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
