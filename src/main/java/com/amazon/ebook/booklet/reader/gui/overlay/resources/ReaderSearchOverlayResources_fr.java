package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: ReaderSearchOverlayResources_fr
//
// This class contains the French resources for the reader search overlay.
//
//-----------------------------------------------------------------------------

public class ReaderSearchOverlayResources_fr extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * The next and previous labels use the typographic apostrophe ’ rather than ASCII ', and
     * search.overlay.bottom.margin is the only non-String value, so getString on it throws
     * ClassCastException.
     */
    private static final Object[][] CONTENTS =
    {
        {
            "search.overlay.find", "chercher"
        },
        {
            "search.overlay.find.active", "chercher"
        },
        {
            "search.overlay.myitems", "mes éléments"
        },
        {
            "search.overlay.myitems.active", "\uF814 mes éléments"
        },
        {
            "search.overlay.store", "boutique"
        },
        {
            "search.overlay.store.active", "\uF814 la boutique"
        },
        {
            "search.overlay.google", "google"
        },
        {
            "search.overlay.google.active", "\uF814 google"
        },
        {
            "search.overlay.wikipedia", "wikipédia"
        },
        {
            "search.overlay.wikipedia.active", "\uF814 wikipédia"
        },
        {
            "search.overlay.dictionary", "dictionnaire"
        },
        {
            "search.overlay.dictionary.active", "\uF814 le dictionnaire"
        },
        {
            "search.overlay.note", "note"
        },
        {
            "search.overlay.note.active", "note"
        },
        {
            "search.overlay.cancel", "fermer"
        },
        {
            "search.overlay.next", "rechercher l’occurrence suivante"
        },
        {
            "search.overlay.prev", "rechercher l’occurrence précédente"
        },
        {
            "search.overlay.bottom.margin", new Integer(10)
        }
    };
}
