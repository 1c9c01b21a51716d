package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderSearchOverlayResources_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * The last entry is a boxed Integer rather than a label, so it must be read with getObject and
     * a cast, not getString.
     */
    private static final Object[][] contents = {
        {"search.overlay.find",              "Suchen"},
        {"search.overlay.find.active",       "Suchen"},
        {"search.overlay.myitems",          "Meine Inhalte"},
        {"search.overlay.myitems.active",   "\uF814 Meine Inhalte"},
        {"search.overlay.store",             "Shop"},
        {"search.overlay.store.active",      "\uF814 Shop"},
        {"search.overlay.google",            "Google"},
        {"search.overlay.google.active",     "\uF814 in Google"},
        {"search.overlay.wikipedia",              "Wikipedia"},
        {"search.overlay.wikipedia.active",       "\uF814 in Wikipedia"},
        {"search.overlay.dictionary",        "W\u00f6rterbuch"},
        {"search.overlay.dictionary.active", "\uF814 im W\u00f6rterbuch"},
        {"search.overlay.note",              "Notiz"},
        {"search.overlay.note.active",       "Notiz"},
        {"search.overlay.cancel",            "Schlie\u00dfen"},
        {"search.overlay.next",       "\uF814 Weiter"},
        {"search.overlay.prev",       "\uF814 Zur\u00fcck"},
        {"search.overlay.bottom.margin",           new Integer(10)}
    };
}
