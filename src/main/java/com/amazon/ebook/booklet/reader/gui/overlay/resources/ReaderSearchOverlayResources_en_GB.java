/*
 * Supplies en_GB search overlay labels for each search target under a plain key and an .active
 * key, plus close, next and previous labels and an Integer bottom margin.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class ReaderSearchOverlayResources_en_GB extends ListResourceBundle
{
    /**
     * Returns the class's own array, not a copy. ListResourceBundle reads it once and serves later
     * lookups from its own map.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

    private static final Object[][] contents =
    {
            { "search.overlay.find", "find" },
            { "search.overlay.find.active", "find" },
            { "search.overlay.myitems", "my items" },
            { "search.overlay.myitems.active", "\uf814 my items" },
            { "search.overlay.store", "store" },
            { "search.overlay.store.active", "\uf814 store" },
            { "search.overlay.google", "google" },
            { "search.overlay.google.active", "\uf814 google" },
            { "search.overlay.wikipedia", "wikipedia" },
            { "search.overlay.wikipedia.active", "\uf814 wikipedia" },
            { "search.overlay.dictionary", "dictionary" },
            { "search.overlay.dictionary.active", "\uf814 dictionary" },
            { "search.overlay.note", "note" },
            { "search.overlay.note.active", "note" },
            { "search.overlay.cancel", "close" },
    		{ "search.overlay.next", "search next" },
    		{ "search.overlay.prev", "search previous" },
            { "search.overlay.bottom.margin", 10 }
    };
}
