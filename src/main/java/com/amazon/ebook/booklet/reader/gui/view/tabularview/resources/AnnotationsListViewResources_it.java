/*
 * Provides the Italian labels for the annotations list view, its close control and the lowercase
 * captions of the options overlay, plus a background colour entry, all in one static
 * ListResourceBundle table.
 */
package com.amazon.ebook.booklet.reader.gui.view.tabularview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Resources for the Annotations List View (Italian)
 *
 */
public class AnnotationsListViewResources_it extends ListResourceBundle
{

    /**
     * The contents array
     */
    static final Object[][] contents =
    {
        {
            "close.label", "Chiudi"
        },
        {
            "color.background", Colors.C
        },
        {
            "options.overlay.cancel", "annulla"
        },
        {
            "options.overlay.delete", "elimina"
        },
        {
            "options.overlay.edit", "modifica"
        },
        {
            "options.overlay.share", "condividi"
        },
        {
            "options.overlay.view", "visualizza"
        },
        {
            "options.overlay.goto", "vai a"
        },
    };

    /**
     * ListResourceBundle reads the returned table on first lookup. The trailing comma after the
     * last row is legal Java and adds no ninth element.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
