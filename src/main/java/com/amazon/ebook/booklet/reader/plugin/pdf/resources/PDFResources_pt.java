/*
 * Supplies Portuguese values for the PDF reader's Go to dialog and menus, view-mode labels,
 * contrast, OK and Cancel, all set in the constructor's default table.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_pt extends KindleResourceBundle
{
	public PDFResources_pt()
	{
        // pdf.reflow.enabled holds a Boolean, not a string, and is set false here.
        CONTENTS_DEFAULT = new Object[][]{
                {"pdf.reflow.enabled", new Boolean(false)},
                {"font.toggle.contrast", "Contraste"},
                {"goto.dialog.title", "Ir para"},
                {"goto.dialog.toc.title", "\u00cdndice"},
                {"goto.menu.text", "Ir para..."},
                {"goto.menu.toc.text", "\u00cdndice..."},
                {"pdf.reflow.on", "Exibi\u00e7\u00e3o somente texto"},
                {"pdf.reflow.off", "Exibi\u00e7\u00e3o original"},
                {"font.action.cancel", "Cancelar"},
                {"font.action.ok", "OK"}
        };

        // These three size-named tables are empty, so they add no entries.
        CONTENTS_600x800_167 = new Object[][]{
        };
        CONTENTS_758x1024_212 = new Object[][]{
        };
        CONTENTS_1072x1448_300 = new Object[][]{
        };
	}
}
