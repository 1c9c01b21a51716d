/*
 * Supplies Italian resources for the PDF reader plugin by filling the inherited default table with
 * a reflow flag and dialog and menu labels. All three resolution-specific tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_it extends KindleResourceBundle
{
    public PDFResources_it()
    {
        // The reflow flag value is a Boolean rather than a string, so code reading that key gets a
        // different type than it gets for the label keys.
        CONTENTS_DEFAULT = new Object[][]{
            {"pdf.reflow.enabled", new Boolean(false)},
            {"font.toggle.contrast", "Contrasto"},
            {"goto.dialog.title", "Vai a"},
            {"goto.dialog.toc.title", "Sommario"},
            {"goto.menu.text", "Vai a..."},
            {"goto.menu.toc.text", "Sommario..."},
            {"pdf.reflow.on", "Visualizzazione solo testo"},
            {"pdf.reflow.off", "Visualizzazione originale"},
            {"font.action.cancel", "Annulla"},
            {"font.action.ok", "OK"},
        };
        CONTENTS_600x800_167 = new Object[][]{};
        CONTENTS_758x1024_212 = new Object[][]{};
        CONTENTS_1072x1448_300 = new Object[][]{};
    }
}
