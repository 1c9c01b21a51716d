/*
 * Supplies the PDF reader's resource values as key/value tables: user-facing strings (several are
 * message patterns with numbered placeholders), plus numbers, a number formatter and a rectangle
 * used for layout and rendering. A default table holds most entries. Three further tables each set
 * only a native memory limit, each with a different value. Values are stored as their real types,
 * so code that reads them must cast, as the preview manager does for the rectangle and the border
 * width.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

public class PDFReaderImplResources extends KindleResourceBundle {

    public PDFReaderImplResources() {
        // Each row is a key followed by its value. Values built here, such as the percent
        // formatter and the sizes passed through pixVal, are created once when this bundle is
        // constructed and stay fixed for that instance. "pdfreader.preview.rectangle" gives the
        // default thumbnail bounds, and "pdfreader.preview.borderwidth" gives the frame thickness
        // the preview draws.
        CONTENTS_DEFAULT = new Object[][]{
        /*PDFNavigator*/
        {"pdfreader.pdfnavigator.startReadng.pageOne", "1"},
        {"pdfreader.pdfsearch.previous", "PREVIOUS"},
        {"pdfreader.pdfsearch.next", "NEXT"},
        {"pdfreader.pdfsearch.done", "DONE"},
        {"pdfreader.pdfsearch.stop", "STOP"},
        /*Search dialog*/
        {"pdfreader.pdfsearch.search", "Search"},
        {"pdfreader.pdfsearch.stringnotfound", "Could not find ''{0}''."},
        {"pdfreader.pdfsearch.nomorestringsfound", "No more instances of ''{0}'' found."},
        {"pdfreader.pdfsearch.dialog.ok", "OK"},

        /*Open book*/
        {"pdfreader.pdfopenbook.openmessage", "Opening Page {0} of {1} ..."},
        {"page.label.message.format", new String("Page {0}")},
        {"page.label.short.max.message.format", new String("Page {0} of {1}")},

        /*Password Dialog*/
        {"passworddialog.panel.title.isprotected", "Password Protected"},
        {"passworddialog.panel.title.incorrectpassword", "Incorrect Password"},
        {"passworddialog.prompt.isprotected", "This PDF requires a password."},
        {"passworddialog.prompt.incorrectpassword", "Incorrect password. Please try again."},

        {"pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()},
        {"pdfreader.progressbar.pagename", "Page {0}"},

        /* PDF Performance Items*/
        {"pdfreader.page.elementlimit", new Integer(7500)},

        /* Reflow items */
        {"pdfreader.reflow.notext", "There is no text on this page."},
        {"pdfreader.reflow.paragraph.indent", new Float(4)},
        {"pdfreader.reflow.justification.maximumGapSize", new Float(3)},
        {"pdfreader.reflow.justification.minimumSpaceCount", new Integer(3)},
        {"pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75f))},
        {"pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.607f))},
        {"pdfreader.pdfsearch.portrait.width", new Integer(pixVal(215.827f))},

        {"pdfreader.native.halftonelimit", new Integer(0)},
        {"pdfreader.preview.rectangle",new Rectangle(pixVal(3.4F),pixVal(3.4F),pixVal(51.6F),pixVal(68.6F))},
        {"pdfreader.preview.borderwidth",new Integer(pixVal(0.68F))},
        };

        // This table holds only this one key. 25 * 1024 * 1024 gives 26,214,400, and the next two
        // tables use the same form with 35 and 55.
        CONTENTS_600x800_167 =                      new Object[][] {
                { "pdfreader.native.memorylimit",   new Integer (25 * 1024 * 1024  ) }
        };

        CONTENTS_758x1024_212 =                     new Object[][] {
                { "pdfreader.native.memorylimit",   new Integer (35 * 1024 * 1024) }
        };

        CONTENTS_1072x1448_300 =                    new Object[][] {
                { "pdfreader.native.memorylimit",   new Integer (55 * 1024 * 1024) }
        };
    }
}
