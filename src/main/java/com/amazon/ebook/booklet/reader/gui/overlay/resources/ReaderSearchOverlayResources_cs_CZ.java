/*
 * Gives the Czech labels for the search overlay's targets, nearly all in both a plain and an
 * .active form, plus one Integer bottom margin, in a ListResourceBundle table.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderSearchOverlayResources_cs_CZ extends ListResourceBundle {

    public Object[][] getContents() {
        return CONTENTS;
    }

    private static final Object[][] CONTENTS = {
            {"search.overlay.find", "hledat"},
            {"search.overlay.find.active", "hledat"},
            {"search.overlay.myitems", "mé položky"},
            {"search.overlay.myitems.active", "\uf814 mé položky"},
            {"search.overlay.store", "obchod"},
            {"search.overlay.store.active", "\uf814 obchod"},
            {"search.overlay.google", "google"},
            {"search.overlay.google.active", "\uf814 google"},
            {"search.overlay.wikipedia", "wikipedia"},
            {"search.overlay.wikipedia.active", "\uf814 wikipedie"},
            {"search.overlay.dictionary", "slovník"},
            {"search.overlay.dictionary.active", "\uf814 slovník"},
            {"search.overlay.note", "poznámka"},
            {"search.overlay.note.active", "poznámka"},
            {"search.overlay.cancel", "zavřít"},
            {"search.overlay.next", "hledat další"},
            {"search.overlay.prev", "hledat předchozí"},
            {"search.overlay.bottom.margin", new Integer(10)}
    };
}
