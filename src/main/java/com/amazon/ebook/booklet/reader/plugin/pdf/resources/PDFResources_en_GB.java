/*
 * Supplies PDF reader UI strings and a reflow flag as key/value rows, which an instance
 * initializer writes into inherited tables each time the bundle is constructed; both DPI-specific
 * tables stay empty.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_en_GB extends KindleResourceBundle {
	{

		// Each row pairs a lookup key with its value; the reflow row holds a Boolean, not text.
		CONTENTS_DEFAULT = new Object[][] {
				{ "pdf.reflow.enabled",  new Boolean( true ) },
				{ "font.toggle.contrast",    "Kontrast" },	
				{ "goto.dialog.title",       "Idź do" },
				{ "goto.dialog.toc.title",   "Spis treści" },
				{ "goto.menu.text",          "Idź do..."},
				{ "goto.menu.toc.text",      "Spis treści..."},
				{ "pdf.reflow.on",  	 "Tryb tekstowy (Reflow)"},
				{ "pdf.reflow.off", 	 "Tryb normalny"},
				{ "font.action.cancel",    "Anuluj" },
				{ "font.action.ok",        "OK" },
		};

		// Empty, so this bundle adds no entries of its own for this density.
		CONTENTS_DPI_167 = new Object[][] {
		// none
		};

		CONTENTS_DPI_212 = new Object[][] {
		// none
		};

	}

}
