/*
 * Supplies Italian text and reader settings as key-value tables held in fields inherited from
 * KindleResourceBundle. The constructor fills a default table with user-facing strings, format
 * patterns, numeric tuning values and pixVal-scaled dimensions. It then fills three one-row
 * tables, each setting only the native memory limit to a different byte count.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Holds no state of its own; all data lives in the inherited CONTENTS_ fields assigned in the
 * constructor.
 */
public class PDFReaderImplResources_it extends KindleResourceBundle
{

  public PDFReaderImplResources_it()
  {
    // Each row pairs a key with a String, Integer, Float, Rectangle or NumberFormat value, so
    // readers must cast to the expected type. {0} and {1} are positional placeholders; for
    // example, page 3 of 10 gives "Pagina 3 di 10". The percent format uses the default locale
    // when the bundle is built.
    CONTENTS_DEFAULT = (new Object[][] {
        { "pdfreader.pdfnavigator.startReadng.pageOne", "1" },
        { "pdfreader.pdfsearch.previous", "INDIETRO" },
        { "pdfreader.pdfsearch.next", "AVANTI" },
        { "pdfreader.pdfsearch.done", "FINE" },
        { "pdfreader.pdfsearch.stop", "TERMINA" },
        { "pdfreader.pdfsearch.search", "Cerca" },
        { "pdfreader.pdfsearch.stringnotfound", "Impossibile trovare \u201c{0}\u201d." },
        { "pdfreader.pdfsearch.nomorestringsfound", "Non è stata trovata nessun\u02bcaltra istanza di \u201c{0}\u201d." },
        { "pdfreader.pdfsearch.dialog.ok", "OK" },
        { "pdfreader.pdfopenbook.openmessage", "Apertura della pagina {0} di {1}..." },
        { "page.label.message.format", new String ("Pagina {0}") },
        { "page.label.short.max.message.format", new String ("Pagina {0} di {1}") },
        { "passworddialog.panel.title.isprotected", "Protetto da password" },
        { "passworddialog.panel.title.incorrectpassword", "Password errata" },
        { "passworddialog.prompt.isprotected", "Questo PDF richiede una password." },
        { "passworddialog.prompt.incorrectpassword", "Password errata. Riprova." },
        { "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance() },
        { "pdfreader.progressbar.pagename", "Pagina {0}" },
        { "pdfreader.page.elementlimit", new Integer (7500) },
        { "pdfreader.reflow.notext", "Su questa pagina non è presente del testo." },
        { "pdfreader.reflow.paragraph.indent", new Float (4F) },
        { "pdfreader.reflow.justification.maximumGapSize", new Float (3F) },
        { "pdfreader.reflow.justification.minimumSpaceCount", new Integer (3) },
        { "pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75F)) },
        { "pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.607F)) }, 
        { "pdfreader.pdfsearch.portrait.width", new Integer(pixVal(215.827F)) }, 
        { "pdfreader.native.halftonelimit", new Integer(0) },
        { "pdfreader.preview.rectangle", new Rectangle(pixVal(3.4F), pixVal(3.4F), pixVal(51.6F), pixVal(68.6F)) },
        { "pdfreader.preview.borderwidth", new Integer(pixVal(0.68f)) }
    });

    // The limit is 25 × 1024 × 1024 = 26,214,400 bytes.
    CONTENTS_600x800_167 = new Object[][] {
        { "pdfreader.native.memorylimit", new Integer (25 * 1024 * 1024) } // 25MB
    };

    CONTENTS_758x1024_212 = new Object[][] {
        { "pdfreader.native.memorylimit", new Integer (35 * 1024 * 1024) } // 35MB
    };

    // Same key as the two tables above; here it is 55 × 1024 × 1024 = 57,671,680 bytes.
    CONTENTS_1072x1448_300 = new Object[][] {
        { "pdfreader.native.memorylimit", new Integer (55 * 1024 * 1024) } // 55MB
    };
  }
}
