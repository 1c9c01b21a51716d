/*
 * Supplies en_GB cursor hints for creating notes and highlights. Each is a CursorHint built once
 * when the class initializes and shared by every lookup of its key.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import com.amazon.ebook.booklet.reader.gui.infobox.CursorHint;

import java.util.ListResourceBundle;

public class AnnotationFlowHintsResources_en_GB extends ListResourceBundle {
    /**
     * A \n splits a hint into lines. Each text has as many distinct {n} slots as its String[] has
     * image names; for example, the nokeyboard hint has two slots and two images.
     */
    private static final Object[][] contents = {
        { "hint.move.to.desired.location.nokeyboard",
          new CursorHint("Move cursor to a location and then press {0} to start a \nhighlight or press {1} to create a note",
                       new String[]{"5way_icon.gif", "keyboard_icon.gif" }, 0 )},
        { "hint.move.to.desired.location",
          new CursorHint("Move cursor to a location and then\nbegin typing to create a note or click to start a highlight", 0 )},
        { "hint.note.or.highlight",
          new CursorHint("Begin typing to create a note or click to start a highlight", 0 )},
        { "hint.start.selection",
          new CursorHint("Move cursor to highlight\nPress {0} to end highlight", new String[]{"5way_icon.gif" }, 0 ) },
        { "hint.end.selection",     new CursorHint("Click to end highlight") }
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
