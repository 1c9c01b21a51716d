/*
 * Holds the German labels for the PDF reader's Go To dialog, table of contents, reflow display
 * modes and font dialog buttons. The constructor fills them into the default table and leaves the
 * three size-specific tables empty.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_de
    extends KindleResourceBundle
{

    public PDFResources_de()
    {
        // The first entry is the only non-text value in this table: a Boolean flag, false here,
        // rather than a label string.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "pdf.reflow.enabled", new Boolean(false)
            }, {
                "font.toggle.contrast", "Kontrast"
            }, {
                "goto.dialog.title", "Gehe zu"
            }, {
                "goto.dialog.toc.title", "Inhaltsverzeichnis"
            }, {
                "goto.menu.text", "Gehe zu..."
            }, {
                "goto.menu.toc.text", "Inhaltsverzeichnis..."
            }, {
                "pdf.reflow.on", "Nur Textanzeige"
            }, {
                "pdf.reflow.off", "Originalanzeige"
            }, {
                "font.action.cancel", "Abbrechen"
            }, {
                "font.action.ok", "OK"
            }
        });
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
