package com.amazon.ebook.booklet.reader.impl.ui.resources;

import java.util.ListResourceBundle;

/**
 * The resource bundle which contains notes card specific resources
 */
public class NotesCardResources_pt extends ListResourceBundle {

    /**
     * The contents
     */
    static final Object[][] contents = { { "notescard.title", "Nota" },
        { "notescard.label", "Nota {0}" },
        { "notescard.view.annotation.text",
            "Visualizar minhas notas e marca\u00e7\u00f5es" } };

    /**
     * Get the contents
     */
    public Object[][] getContents() {
        // Returns the shared static array without copying it, so it must not be changed.
        return contents;
    }
}
