/*
 * Builds the PDF reader's localized resource tables as key/value pairs. The default table holds
 * message strings, a percent formatter, reflow tuning numbers and pixel sizes for the search
 * dialog and preview. Three more tables are tied to screen resolutions, and each holds only a
 * native memory limit. All four are assigned to fields inherited from KindleResourceBundle.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Values are of mixed type (String, NumberFormat, Integer, Float, Rectangle), so a caller must
 * cast each to the type stored under its key; a mismatched cast fails with ClassCastException.
 */
public class PDFReaderImplResources_zh extends KindleResourceBundle
{
    /**
     * Every value is computed once, here: pixVal sizes and the percent formatter are fixed when
     * the bundle is built, and NumberFormat.getPercentInstance follows the JVM default locale at
     * that moment. Several strings carry {0} or {1} placeholders that the caller must supply, for
     * example the short page label takes two arguments. Memory limits are megabyte multiples: 25 *
     * 0x100000 = 26,214,400 bytes, 35 gives 36,700,160 and 55 gives 57,671,680, all well within
     * Integer range.
     */
    public PDFReaderImplResources_zh()
    {
        // The base constructor runs first, so the table assignments below overwrite anything it
        // left in the inherited CONTENTS fields.
        super();

        // Set default contents
        CONTENTS_DEFAULT = new Object[][]
        {
            // Search Panel
            {"pdfreader.pdfnavigator.startReadng.pageOne",     "1"},
            {"pdfreader.pdfsearch.previous",                   "\u4e0a\u4e00\u9879"},
            {"pdfreader.pdfsearch.next",                       "\u4e0b\u4e00\u9879"},
            {"pdfreader.pdfsearch.done",                       "\u5b8c\u6210"},
            {"pdfreader.pdfsearch.stop",                       "\u505c\u6b62"},
            {"pdfreader.pdfsearch.search",                     "\u641c\u7d22"},
            {"pdfreader.pdfsearch.stringnotfound",             "\u65e0\u6cd5\u627e\u5230\u201c{0}\u201d\u3002"},
            {"pdfreader.pdfsearch.nomorestringsfound",         "\u65e0\u6cd5\u627e\u5230\u5176\u4ed6\u201c{0}\u201d\u4f8b\u5b50\u3002"},
            {"pdfreader.pdfsearch.dialog.ok",                  "\u786e\u5b9a"},

            // PDF Booklet
            {"pdfreader.pdfopenbook.openmessage",              "\u6b63\u5728\u6253\u5f00\u7b2c {0} \u9875/\u5171 {1} \u9875..."},
            {"page.label.message.format",                      new String("\u7b2c {0} \u9875")},
            {"page.label.short.max.message.format",            new String("\u7b2c {0} \u9875/\u5171 {1} \u9875")},

            // Password dialog
            {"passworddialog.panel.title.isprotected",         "\u5bc6\u7801\u4fdd\u62a4"},
            {"passworddialog.panel.title.incorrectpassword",   "\u5bc6\u7801\u6709\u8bef"},
            {"passworddialog.prompt.isprotected",              "\u8fd9\u4e2a PDF \u8981\u6c42\u4f7f\u7528\u5bc6\u7801\u3002"},
            {"passworddialog.prompt.incorrectpassword",        "\u5bc6\u7801\u6709\u8bef\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165\u3002"},

            // PDFreaderProgressBar percentage
            {"pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()},
            {"pdfreader.progressbar.pagename", "\u7b2c {0} \u9875"},

            // PDFReaderMaxPageElements
            {"pdfreader.page.elementlimit",                    new Integer(7500)},

            // PDF text reflow resources
            {"pdfreader.reflow.notext", "\u672c\u9875\u65e0\u6587\u672c\u3002"},
            {"pdfreader.reflow.paragraph.indent", new Float(4)},
            {"pdfreader.reflow.justification.maximumGapSize", new Float(3)},
            {"pdfreader.reflow.justification.minimumSpaceCount", new Integer(3)},

            // PDF dialog and preview resources
            {"pdfreader.pdfsearch.dialogHeight",               new Integer(pixVal(40.75f))},
            {"pdfreader.pdfsearch.landscape.width",            new Integer(pixVal(291.607f))},
            {"pdfreader.pdfsearch.portrait.width",             new Integer(pixVal(215.827f))},
            {"pdfreader.native.halftonelimit",                 new Integer(0)},
            {"pdfreader.preview.rectangle",                    new Rectangle(pixVal(3.4f), pixVal(3.4f), pixVal(51.6f), pixVal(68.6f))},
            {"pdfreader.preview.borderwidth",                  new Integer(pixVal(.68f))},
        };

        // Set the resources for a resolution of 600x800 167 PPI
        CONTENTS_600x800_167 = new Object[][]
        {
            {"pdfreader.native.memorylimit",                    new Integer(25 * 0x100000)},   // native memory limit in bytes
        };

        // Set the resources for a resolution of 758x1024 212 PPI
        CONTENTS_758x1024_212 = new Object[][]
        {
            {"pdfreader.native.memorylimit",                    new Integer(35 * 0x100000)}
        };

        // Set the resources for a resolution of 1072x1448 300 PPI
        CONTENTS_1072x1448_300 = new Object[][]
        {
            {"pdfreader.native.memorylimit",                    new Integer(55 * 0x100000)}
        };
    }
}
