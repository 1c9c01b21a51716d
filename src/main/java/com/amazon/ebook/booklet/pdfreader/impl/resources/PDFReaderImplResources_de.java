/*
 * Supplies German resources for the PDF reader: display strings for search, page labels, password
 * prompts and progress, plus numeric layout and limit values. The constructor fills the inherited
 * CONTENTS_DEFAULT table with key/value pairs and three screen-specific tables that each set only
 * a native memory limit. Pixel sizes pass through the inherited pixVal before being stored.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * de - Deutsch
 */
public class PDFReaderImplResources_de extends KindleResourceBundle {
    /**
     * All tables are built here, so each pixVal call runs once per bundle instance, when it is
     * constructed.
     */
    public PDFReaderImplResources_de() {
        // Values mix String, NumberFormat, Integer, Float and Rectangle, so a caller must cast to
        // the type stored under each key; {0} and {1} are format placeholders filled with the
        // search term or page numbers.
        CONTENTS_DEFAULT = new Object[][] {
            {"pdfreader.pdfnavigator.startReadng.pageOne", "1"},

            {"pdfreader.pdfsearch.previous", "ZUR\u00dcCK"},
            {"pdfreader.pdfsearch.next", "WEITER"},
            {"pdfreader.pdfsearch.done", "FERTIG"},
            {"pdfreader.pdfsearch.stop", "STOPP"},
            {"pdfreader.pdfsearch.search", "Suchen"},
            {"pdfreader.pdfsearch.stringnotfound", "\u201e{0}\u201c wurde nicht gefunden."},
            {"pdfreader.pdfsearch.nomorestringsfound", "Keine weiteren Beispiele f\u00fcr \u201e{0}\u201c gefunden."},
            {"pdfreader.pdfsearch.dialog.ok", "OK"},

            {"pdfreader.pdfopenbook.openmessage", "Seite {0} von {1} wird ge\u00f6ffnet\u202f\u2026"},

            {"page.label.message.format", new String("Seite {0}")},
            {"page.label.short.max.message.format", new String("Seite {0} von {1}")},

            {"passworddialog.panel.title.isprotected", "Passwortgesch\u00fctzt"},
            {"passworddialog.panel.title.incorrectpassword", "Falsches Passwort"},
            {"passworddialog.prompt.isprotected", "Dieses PDF erfordert ein Passwort."},
            {"passworddialog.prompt.incorrectpassword", "Falsches Passwort. Bitte versuchen Sie es erneut."},

            {"pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()},
            {"pdfreader.progressbar.pagename", "Seite {0}"},

            {"pdfreader.page.elementlimit", new Integer(7500)},

            {"pdfreader.reflow.notext", "Diese Seite enth\u00e4lt keinen Text."},
            {"pdfreader.reflow.paragraph.indent", new Float(4)},
            {"pdfreader.reflow.justification.maximumGapSize", new Float(3)},
            {"pdfreader.reflow.justification.minimumSpaceCount", new Integer(3)},

            {"pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75f))},
            {"pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.607f))},
            {"pdfreader.pdfsearch.portrait.width", new Integer(pixVal(215.827f))},

            {"pdfreader.native.halftonelimit", new Integer(0)},

            {"pdfreader.preview.rectangle", new Rectangle(pixVal(3.4f), pixVal(3.4f), pixVal(51.6f), pixVal(68.6f))},
            {"pdfreader.preview.borderwidth", new Integer(pixVal(0.68f))},
        };

        // 25 * 1024 * 1024 is 26,214,400 bytes; the int product stays far below overflow.
        CONTENTS_600x800_167 = new Object[][] {
                {"pdfreader.native.memorylimit", new Integer(25 * 1024 * 1024)},
        };
        // 35 * 1024 * 1024 gives 36,700,160 bytes for this table.
        CONTENTS_758x1024_212 = new Object[][] {
                {"pdfreader.native.memorylimit", new Integer(35 * 1024 * 1024)},
        };
        // 55 * 1024 * 1024 gives 57,671,680 bytes for this table.
        CONTENTS_1072x1448_300 = new Object[][] {
                {"pdfreader.native.memorylimit", new Integer(55 * 1024 * 1024)},
        };
    }
}
