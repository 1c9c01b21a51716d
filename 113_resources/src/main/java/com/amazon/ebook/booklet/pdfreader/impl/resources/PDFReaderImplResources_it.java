package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Italian resources for the PDF reader: labels, dialog text, reflow tuning values and native
 * memory limits per screen configuration.
 */
public class PDFReaderImplResources_it extends KindleResourceBundle
{
    /**
     * Sizes given as floats go through pixVal once here, so they are fixed when the bundle is
     * built.
     */
    public PDFReaderImplResources_it()
    {
        this.CONTENTS_DEFAULT = new Object[][] {
            {"pdfreader.pdfnavigator.startReadng.pageOne", "1"}, // The page number for the start of a PDF section.
            {"pdfreader.pdfsearch.previous", "Indietro"},
            {"pdfreader.pdfsearch.next", "Avanti"},
            {"pdfreader.pdfsearch.done", "Fine"}, // English "Done"
            {"pdfreader.pdfsearch.stop", "Interrompi"},
            {"pdfreader.pdfsearch.search", "Cerca"}, // English "Search"
            {"pdfreader.pdfsearch.stringnotfound", "Impossibile trovare \u201c{0}\u201d."}, // {0} is a search term
            {"pdfreader.pdfsearch.nomorestringsfound", "Non è stata trovata nessun\u02bcaltra istanza di \u201c{0}\u201d."}, // {0} is a search term
            {"pdfreader.pdfsearch.dialog.ok", "OK"}, // English "OK"
            {"pdfreader.pdfopenbook.openmessage", "Apertura della pagina {0} di {1}..."}, // {0} is the page we're loading and {1} is the total page count

            {"page.label.message.format", new String("Pagina {0}")}, // Page {0}
            {"page.label.short.max.message.format", new String("Pagina {0} di {1}")}, // Page {0} of {1}

            //IsProtected password dialog
            {"passworddialog.panel.title.isprotected", "Protetto da password"}, // Appears when a protected PDF is opened
            {"passworddialog.panel.title.incorrectpassword", "Password errata"}, // Appears when an incorrect password is supplied to a protected PDF
            {"passworddialog.prompt.isprotected", "Questo PDF richiede una password."}, // Appears when a protected PDF is opened. Tells the user that they must provide a password for the file to be opened
            {"passworddialog.prompt.incorrectpassword", "Password errata. Riprova."}, // Appears when an invalid password is supplied to a protected PDF

            // Progress bar for when a PDF doc is opened
            {"pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()},
            {"pdfreader.progressbar.pagename", "Pagina {0}"},  // {0} is a page number

            // Used to limit the number of elements per page before reflowing is turned off
            {"pdfreader.page.elementlimit", new Integer(7500) }, // limit the number of elements per page

            // Message to display in reflow mode when (almost) no text is found on a given page
            {"pdfreader.reflow.notext", "Su questa pagina non è presente del testo." },

            {"pdfreader.reflow.paragraph.indent", new Float(4.0f) },

            // Highest value to be considered part of a gap in between two words.  If the actual gap is more than this
            // value, the text will not be justified.
            {"pdfreader.reflow.justification.maximumGapSize", new Float(3.0f) },
            // Minimum number of spaces required to justify a line
            {"pdfreader.reflow.justification.minimumSpaceCount", new Integer(3) },

            {"pdfreader.pdfsearch.dialogHeight", new Integer(this.pixVal(40.75f))},
            {"pdfreader.pdfsearch.landscape.width", new Integer(this.pixVal(291.607f))},
            {"pdfreader.pdfsearch.portrait.width", new Integer(this.pixVal(215.827f))},

            {"pdfreader.native.halftonelimit", new Integer(0)}, // halftone limit for the native renderer
            {"pdfreader.preview.rectangle", new Rectangle(this.pixVal(3.40f), this.pixVal(3.40f), this.pixVal(51.60f), this.pixVal(68.60f)), }, // size of the thumbnail preview rectangle
            {"pdfreader.preview.borderwidth", new Integer(this.pixVal(0.680f)),}, // size of the border around a thumbnail preview rectangle
        };

        // memory limit (in bytes), per screen configuration
        this.CONTENTS_600x800_167 = new Object[][] {
            {"pdfreader.native.memorylimit", new Integer(26214400) },
        };

        // 36700160 bytes is 35 × 1048576, i.e. 35 MiB; the 600x800_167 table above allows 25 MiB
        // (26214400).
        this.CONTENTS_758x1024_212 = new Object[][] {
            {"pdfreader.native.memorylimit", new Integer(36700160)},
        };

        // 57671680 bytes is 55 × 1048576, i.e. 55 MiB, the largest of the three limits.
        this.CONTENTS_1072x1448_300 = new Object[][] {
            {"pdfreader.native.memorylimit", new Integer(57671680)},
        };

    }
}
