/*
 * Italian short, lowercase action labels for the cursor options overlay (definition, highlighting,
 * notes, sharing, following a link), looked up by keys that stay the same across locales.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.cursoroptions.resources;

import java.util.ListResourceBundle;

public class CursorOptionsResources_it extends ListResourceBundle
{
    protected Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents =
    {
        {"full.definition", "definizione completa"},
        {"cancel", "annulla"},
        {"highlight.start", "inizia a evidenziare"},
        {"highlight.end", "temina evidenziazione"},
        {"highlight.delete", "elimina evidenziazione"},
        {"note.delete", "elimina nota"},
        {"share", "condividi"},
        {"create.note", "crea nota"},
        {"follow", "segui link"},
    };
}
