/*
 * Supplies the Italian values for the subscribed-notes view as a ListResourceBundle table. The
 * values are layout spacing and margins as boxed Integers, MessageFormat patterns for the note
 * text, the status bar and the page footer, a footer font and the close-button label. The table is
 * static, so its MessageFormat objects and the font are built once, when the class initializes.
 * Every lookup of a key returns that same object.
 */
package com.amazon.ebook.booklet.reader.gui.view.subscribednotes.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Resources for the Subscribed Notes View UI (Italian)
 *
 */
public class SubscribedNotesViewResources_it extends ListResourceBundle {

    /**
     * The contents array
     */
    static final Object[][] contents =
    {
        {
            "spacing.between.widgets", new Integer(20)
        },
        {
            "text.area.note.format", new MessageFormat("{0}: {1}")
        },
        {
            "system.status.bar.message", new MessageFormat("Note pubbliche in {0}")
        },
        {
            "font.style", new Integer(0)
        },
        {
            "steps.away.from.current.font.size", new Integer(0)
        },
        {
            "emphasis.font.style", new Integer(1)
        },
        {
            "emphasis.steps.away.from.current.font.size", new Integer(0)
        },

        {
            "footer.left.margin", new Integer(40)
        },
        {
            "footer.font",
            FontProvider.getInstance().getFontWithAntialias(275, true)
        },
        {
            "footer.page.message", new MessageFormat("Pagina {0} di {1}")
        },
        {
            "footer.close.button.text", "Chiudi"
        }
    };


    /**
     * Hands the static table to ListResourceBundle, which reads it on first lookup and indexes it
     * by key. Keys not listed here fall back to the parent bundle of the same base name.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the field itself. For example, footer.page.message formatted with 3 and 12 gives
        // "Pagina 3 di 12", and text.area.note.format joins its two arguments with a colon and a
        // space.
        return contents;
    }
}
