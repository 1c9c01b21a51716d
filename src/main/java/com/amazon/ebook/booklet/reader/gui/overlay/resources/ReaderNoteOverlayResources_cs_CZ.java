package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

/**
 * Czech bundle for the reader note overlay.
 */
public class ReaderNoteOverlayResources_cs_CZ extends ListResourceBundle {
    /**
     * Returns the private static array.
     */
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * The empty shortcut and clear texts are present on purpose: with the key present, lookup does
     * not fall back to the parent bundle. The button counts are 4 for a new note and 5 for an
     * existing one, and the labels must fit that layout.
     */
    private static final Object[][] CONTENTS = {
            {"save.note.button.text", "uložit poznámku"},
            {"save.and.share.button.text", "uložit a sdílet"},
            {"delete.button.text", "smazat"},
            {"button.width", new Integer(-1)},
            {"shortcut.text", ""},
            {"clear.text", ""},
            {"empty.note.error","Nemůžete uložit prázdnou poznámku."},
            /** Integer - Number of buttons when there's no existing note */
            {"button.number.new.note", new Integer(4)},
            /** Integer - Number of buttons when there's existing note */
            {"button.number.existing.note", new Integer(5)}
    };
}
