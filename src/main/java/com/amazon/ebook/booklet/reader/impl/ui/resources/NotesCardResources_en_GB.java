/*
 * Supplies three notes-card labels through a ListResourceBundle. notescard.label is a plain
 * pattern string with a {0} slot that the caller formats; the other two have no slots.
 */
package com.amazon.ebook.booklet.reader.impl.ui.resources;

import java.util.ListResourceBundle;

public class NotesCardResources_en_GB extends ListResourceBundle {

    @Override
    public Object[][] getContents() {
        return labels;
    }

    static final Object[][] labels = {
        { "notescard.title",                 "Notatki" },
        { "notescard.label",                 "Notatka {0}" },
        { "notescard.view.annotation.text",  "Zobacz notatki i oznaczenia" },
    };
}
