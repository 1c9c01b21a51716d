/*
 * Maps keys for the reader note overlay to French button labels, an error message and Integer
 * settings. Text and Integer entries are mixed, so getString works only on the text keys; on an
 * Integer key such as button.width it throws ClassCastException, and those must be read with
 * getObject.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

//-----------------------------------------------------------------------------
//
// Class: ReaderNoteOverlayResources_fr
//
// This class contains the French resources for the reader note overlay.
//
//-----------------------------------------------------------------------------

public class ReaderNoteOverlayResources_fr extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return CONTENTS;
    }

    /**
     * Both button counts are 3, for new and existing notes alike.
     */
    private static final Object[][] CONTENTS =
    {
        {
            "save.note.button.text",  "sauvegarder"
        },
        {
            "save.and.share.button.text", "sauvegarder et partager"
        },
        {
            "delete.button.text", "supprimer"
        },
        {
            "button.width",          new Integer(-1)
        },
        {
            "shortcut.text", ""
        },
        {
            "clear.text", ""
        },
        {
            "empty.note.error", "Vous ne pouvez pas sauvegarder une note vide."
        },
        {
            "button.number.new.note", new Integer(3)
        },
        {
            "button.number.existing.note", new Integer(3)
        }
    };
}
