/*
 * Italian labels for the search overlay, giving each search target a plain label and an ".active"
 * variant, plus one layout margin.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderSearchOverlayResources_it extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }
    
    private static final Object[][] contents =
    {
        { "search.overlay.find", "trova" },
        { "search.overlay.find.active", "trova" },
        { "search.overlay.myitems", "I miei elementi" },
        { "search.overlay.myitems.active", "\uf814 miei elementi" },
        { "search.overlay.store", "store" },
        { "search.overlay.store.active", "Nello Store" },
        { "search.overlay.google", "google" },
        { "search.overlay.google.active", "\uf814 google" },
        { "search.overlay.wikipedia", "wikipedia" },
        { "search.overlay.wikipedia.active", "\uf814 wikipedia" },
        { "search.overlay.dictionary", "dizionario" },
        { "search.overlay.dictionary.active", "\uf814 nel dizionario" },
        { "search.overlay.note", "nota" },
        { "search.overlay.note.active", "nota" },
        { "search.overlay.cancel", "chiudi" },
        { "search.overlay.next", "cerca successivo" },
        { "search.overlay.prev", "cerca precedente" },
        { "search.overlay.bottom.margin", new Integer( 10 ) },
    };
}
