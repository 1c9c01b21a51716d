/*
 * Holds the Spanish PDF reader labels and one default flag, pdf.reflow.enabled set to false, in
 * the inherited default table; the three size-named tables are assigned empty arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_es extends KindleResourceBundle
{

    public PDFResources_es()
    {
        // The block comments inside the initializer only group entries and add nothing to the
        // table. pdf.reflow.on and pdf.reflow.off are the text-only and original display labels.
        // The flag is a Boolean object, not a string, so a lookup cast to String would fail.
        final Object[][] contents = new Object[][] {
            /**
             * Default settings
             */
            { "pdf.reflow.enabled", new Boolean(false) },
            /**
             * Robust set of values
             */

            { "font.toggle.contrast", "Contraste" },
            /**
             * Generic Goto set of values
             */
            { "goto.dialog.title", "Ir a" },
            /**
             * Goto menu set of values
             */
            { "goto.dialog.toc.title", "Índice" },
            { "goto.menu.text", "Ir a..." },
            { "goto.menu.toc.text", "Índice..." },
            { "pdf.reflow.on", "Pantalla solo texto" },
            { "pdf.reflow.off", "Pantalla original" },
            { "font.action.cancel", "Cancelar" },
            { "font.action.ok", "ACEPTAR" } };
        CONTENTS_DEFAULT = contents;
        final Object[][] contents_600x800_167 = new Object[][] {};
        CONTENTS_600x800_167 = contents_600x800_167;
        final Object[][] contents_758x1024_212 = new Object[][] {};
        CONTENTS_758x1024_212 = contents_758x1024_212;
        final Object[][] contents_1072x1448_300 = new Object[][] {};
        CONTENTS_1072x1448_300 = contents_1072x1448_300;
    }
}
