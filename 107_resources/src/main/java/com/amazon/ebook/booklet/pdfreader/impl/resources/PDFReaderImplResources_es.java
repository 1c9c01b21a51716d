/*
 * Supplies the Spanish text and per-display numeric settings for the PDF reader as key/value
 * pairs. The constructor fills three tables inherited from KindleResourceBundle: one of defaults
 * and two whose names carry a density, 167 or 212. The density tables hold the same three keys
 * with different values.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.text.MessageFormat;
import java.text.NumberFormat;

/**
 * Language resources for the Spanish language
 */
public class PDFReaderImplResources_es extends KindleResourceBundle {

    /** ctor */
    public PDFReaderImplResources_es() {
        CONTENTS_DEFAULT = new Object[][] {
	    // PDFNavigator
	    // Edit this string if you do not want to start reading a document
	    // from page 1.
	    { "pdfreader.pdfnavigator.startReadng.pageOne", "1" },
	    // PDFSearch
	    { "pdfreader.pdfsearch.previous", "Anterior" },
	    { "pdfreader.pdfsearch.next", "Siguiente" },
	    { "pdfreader.pdfsearch.done", "Confirmar" },
	    { "pdfreader.pdfsearch.stop", "Detener" },
	    // Dialogs
	    { "pdfreader.pdfsearch.search",
	      "Buscar" },
	    { "pdfreader.pdfsearch.stringnotfound",
	      ("No se encontr\u00f3 \u02bc{0}\u02bc.") },
	    { "pdfreader.pdfsearch.nomorestringsfound",
	      ("No se encontraron m\u00e1s casos de \u02bc{0}\u02bc.") },
	    { "pdfreader.pdfsearch.dialog.ok",
	      "OK" },
	    { "pdfreader.pdfopenbook.openmessage", "Abriendo p\u00e1gina {0} de {1} ..." },
	    { "page.label.message.format", new MessageFormat("P\u00e1gina {0}") },
	    // Password entry
	    { "passworddialog.panel.title.isprotected", "Protegido con contrase\u00f1a" },
	    { "passworddialog.panel.title.incorrectpassword", "Contrase\u00f1a incorrecta" },
	    { "passworddialog.prompt.isprotected", "Este PDF est\u00e1 protegido con contrase\u00f1a." },
	    { "passworddialog.prompt.incorrectpassword", "Contrase\u00f1a incorrecta. Vuelve a intentarlo." },
	    // Progress Bar
	    { "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance() },
	    { "pdfreader.progressbar.pagename", "P\u00e1gina {0}" },
	    // Page element limit
	    { "pdfreader.page.elementlimit", new Integer(7500) }
	};
        // The memory limit 16777216 equals 16 × 1024 × 1024.
        CONTENTS_DPI_167 = new Object[][] {
	    // PDFSearch
	    { "pdfreader.pdfsearch.dialogHeight", new Integer(96)},
	    // Native
	    { "pdfreader.native.memorylimit", new Integer(16777216) },
	    { "pdfreader.native.halftonelimit", new Integer(0) }
	};
        // Compared with the 167 table, the dialog height rises from 96 to 120 and the memory limit
        // becomes 20 × 1024 × 1024, which is 20971520. The halftone limit stays 0 in both tables.
        CONTENTS_DPI_212 = new Object[][] {
	    // PDFSearch
	    { "pdfreader.pdfsearch.dialogHeight", new Integer(120)},
	    // Native
	    { "pdfreader.native.memorylimit", new Integer(20971520) },
	    { "pdfreader.native.halftonelimit", new Integer(0) }
	};
    }

}
