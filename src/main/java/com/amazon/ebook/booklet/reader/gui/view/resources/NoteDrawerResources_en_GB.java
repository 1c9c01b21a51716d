/*
 * Gives en_GB settings for drawing note markers: the marker character for subscribed notes, a
 * marker font, box paddings and colours.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * contents is an instance field, so FontProvider is asked for the marker font (flags true, false)
 * each time a bundle instance is created.
 */
public class NoteDrawerResources_en_GB extends ListResourceBundle
{
    /**
     * The static resources for the UI.
     */

    private Object[][] contents = {
            { "subscribed.note.marker", "@" },

            { "note.marker.font", FontProvider.getInstance().getFontWithFlags( 273, true, false ) },
            { "note.box.padding", new Integer( 1 ) },

            { "note.padding.between.text.boxes", new Integer( 4 ) },
            { "note.box.color", Colors.I },
            { "note.box.text.color", Colors.C },
            { "note.focus.xor.color", Colors.C },
            { "note.focus.box.padding", new Integer( 3 ) },
    };


    protected Object[][] getContents()
    {
        return contents;
    }


}
