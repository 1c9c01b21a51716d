/*
 * Supplies British English text, formatters and numeric limits for the PDF reader as key-value
 * pairs. The constructor fills three tables inherited from KindleResourceBundle: two share the
 * same three numeric keys at different sizes, and a default table holds strings, formatters and an
 * element limit.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.text.MessageFormat;
import java.text.NumberFormat;

public class PDFReaderImplResources_en_GB extends KindleResourceBundle {

    public PDFReaderImplResources_en_GB() {

        // The memory limit 16777216 is 16 × 1024 × 1024 bytes, or 16 MiB. The halftone limit is
        // zero here and in the 212 table.
        CONTENTS_DPI_167 = new Object[][] {
            { "pdfreader.pdfsearch.dialogHeight", new Integer(96) },
            { "pdfreader.native.memorylimit", new Integer(16777216) },
            { "pdfreader.native.halftonelimit", new Integer(0) }
        };

        // This table uses the same keys as the 167 table with larger values: 20971520 bytes is 20
        // MiB, and a dialog height of 120 is 1.25 times 96.
        CONTENTS_DPI_212 = new Object[][] {
            { "pdfreader.pdfsearch.dialogHeight", new Integer(120) },
            { "pdfreader.native.memorylimit", new Integer(20971520) },
            { "pdfreader.native.halftonelimit", new Integer(0) }
        };

        // Values mix Strings, Integers, a MessageFormat and a NumberFormat, so a lookup must cast
        // to the stored type. The percent formatter uses the default locale and renders 0.25 as
        // 25%.
        CONTENTS_DEFAULT = new Object[][] {
            { "pdfreader.pdfnavigator.startReadng.pageOne",
                  "1" },
            { "pdfreader.pdfsearch.previous", "Previous" },
            { "pdfreader.pdfsearch.next", "Next" },
            { "pdfreader.pdfsearch.done", "Done" },
            { "pdfreader.pdfsearch.stop", "Stop" },
            { "pdfreader.pdfsearch.search", "Search" },
            { "pdfreader.pdfsearch.stringnotfound",
              "Could not find ''{0}''." },
            { "pdfreader.pdfsearch.nomorestringsfound",
              "No more instances of ''{0}'' found." },
            { "pdfreader.pdfsearch.dialog.ok", "OK" },
            { "pdfreader.pdfopenbook.openmessage",
              "Opening Page {0} of {1} ..." },
            { "page.label.message.format",
              new MessageFormat("Page {0}") },
            { "passworddialog.panel.title.isprotected", "Password Protected" },
            { "passworddialog.panel.title.incorrectpassword", "Incorrect Password" },
            { "passworddialog.prompt.isprotected",
              "This PDF is password protected." },
            { "passworddialog.prompt.incorrectpassword", 
              "Incorrect password. Please try again." },
              { "pdfreader.progressbar.percentage",
              NumberFormat.getPercentInstance() },
            { "pdfreader.progressbar.pagename", "Page {0}" },
            { "pdfreader.page.elementlimit", new Integer(7500) }
        };

    }

}
