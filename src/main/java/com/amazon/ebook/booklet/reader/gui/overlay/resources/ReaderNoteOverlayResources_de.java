/*
 * German resource bundle for the note overlay that maps keys to button labels, an empty-note error
 * message and boxed Integer settings. Callers must fetch the Integer entries with getObject,
 * because getString casts to String and would throw ClassCastException on them.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

/**
 * A {@link ListResourceBundle} for Book Note overlay.
 */
public class ReaderNoteOverlayResources_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    private static final Object[][] contents = {
        {"save.note.button.text",           "Speichern"},
        {"save.and.share.button.text",      "Speichern & Weiterempfehlen"},
        {"delete.button.text",           "Entfernen"},
        {"button.width",                new Integer(-1)},
        {"shortcut.text",    ""},
        {"clear.text",                       ""},
        {"empty.note.error",   "Sie k\u00f6nnen keine leere Notiz speichern."},
        {"button.number.new.note",     new Integer(3)},
        {"button.number.existing.note", new Integer(4)}
    };
}
