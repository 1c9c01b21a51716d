/*
 * Spanish strings for the notes card, served by key through ListResourceBundle from one static
 * table.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_es extends ListResourceBundle {
    static final Object[][] contents = {
        { "notescard.title", "Nota" },
        { "notescard.label", "Nota {0}" },
        { "notescard.view.annotation.text", "Ver notas y marcadores" }
    };

    public Object[][] getContents() {
        return contents;
    }
}
