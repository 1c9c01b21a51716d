/*
 * Serves a fixed table of notes-card strings and one int array through the standard
 * ListResourceBundle lookup, under the zh locale suffix.
 */
package com.amazon.ebook.booklet.reader.plugin.systemcards.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_zh extends ListResourceBundle
{
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy.
        return CONTENTS;
    }

    /**
     * The last value is an int array, so it is read with getObject.
     */
    static final Object CONTENTS[][] = {
        {
            "notescard.title", "\u7b14\u8bb0"
        }, {
            "notescard.label", "\u7b14\u8bb0 {0}"
        }, {
            "notescard.view.annotation.text", "\u6240\u6709\u7b14\u8bb0"
        }, {
            "select.note.label", "\u6dfb\u52a0\u7b14\u8bb0"
        }, {
            "select.note.share", "\u5206\u4eab"
        }, {
            "select.note.commandbar.rowsAndColumns", new int[] {
                2, 2
            }
        }
    };

}
