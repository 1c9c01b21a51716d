/*
 * Supplies message patterns and numeric layout, reflow and memory settings for the PDF reader as
 * key-value tables held in fields inherited from KindleResourceBundle. The constructor fills one
 * default table and three further tables. Each of the three further tables holds only a
 * "pdfreader.native.memorylimit" entry with its own value. Values are of mixed types (String,
 * Integer, Float, Rectangle, NumberFormat), so whoever reads a key must cast to the type stored
 * under it.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Declares no fields of its own, and every table it fills is inherited, so which table answers a
 * lookup is decided outside this class.
 */
public class PDFReaderImplResources_ja extends KindleResourceBundle
{

    /**
     * All tables are built once here, so the pixVal results and the percent formatter are fixed
     * when the bundle is constructed and are not recomputed on later lookups.
     */
    public PDFReaderImplResources_ja()
    {
        // Each row is a two-element array of key then value. Message values carry placeholders
        // such as {0} and {1} for callers to fill. The pixVal results are also passed straight to
        // the Rectangle constructor, so they must be int values.
        CONTENTS_DEFAULT = (new Object[][] { 
            {
                "pdfreader.pdfnavigator.startReadng.pageOne", "1"
            }, {
                "pdfreader.pdfsearch.previous", "\u524D\u3078"
            }, {
                "pdfreader.pdfsearch.next", "\u6b21\u3078"
            }, {
                "pdfreader.pdfsearch.done", "\u5b8c\u4e86"
            }, {
                "pdfreader.pdfsearch.stop", "\u505c\u6b62"
            }, {
                "pdfreader.pdfsearch.search", "\u691c\u7d22"
            }, {
                "pdfreader.pdfsearch.stringnotfound", "\u300c{0}\u300d\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"
            }, {
                "pdfreader.pdfsearch.nomorestringsfound", "\u4ED6\u306B\u300c{0}\u300d\u306F\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002"
            }, {
                "pdfreader.pdfsearch.dialog.ok", "OK"
            }, {
                "pdfreader.pdfopenbook.openmessage", "{0}\u30DA\u30FC\u30B8/ {1}\u3092\u958B\u3044\u3066\u3044\u307E\u3059..."
            }, {
                "page.label.message.format", new String("{0}\u30DA\u30FC\u30B8")
            }, {
                "page.label.short.max.message.format", new String("{0}\u30DA\u30FC\u30B8/{1}")
            }, {
                "passworddialog.panel.title.isprotected", "\u30D1\u30B9\u30EF\u30FC\u30C9\u3067\u4FDD\u8B77\u3055\u308C\u3066\u3044\u307E\u3059"
            }, {
                "passworddialog.panel.title.incorrectpassword", "\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093"
            }, {
                "passworddialog.prompt.isprotected", "\u3053\u306EPDF\u306B\u306F\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u5FC5\u8981\u3067\u3059\u3002"
            }, {
                "passworddialog.prompt.incorrectpassword", "\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u6B63\u3057\u304F\u3042\u308A\u307E\u305B\u3093\u3002\n\u3082\u3046\u4E00\u5EA6\u5165\u529B\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
            }, {
                "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()
            }, {
                "pdfreader.progressbar.pagename", "{0}\u30DA\u30FC\u30B8"
            }, {
                "pdfreader.page.elementlimit", new Integer(7500)
            }, {
                "pdfreader.reflow.notext", "\u3053\u306E\u30DA\u30FC\u30B8\u306B\u306F\u30C6\u30AD\u30B9\u30C8\u304C\u3042\u308A\u307E\u305B\u3093\u3002"
            }, {
                "pdfreader.reflow.paragraph.indent", new Float(4F)
            }, {
                "pdfreader.reflow.justification.maximumGapSize", new Float(3F)
            }, {
                "pdfreader.reflow.justification.minimumSpaceCount", new Integer(3)
            }, {
                "pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75F))
            }, {
                "pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.607F))
            }, {
                "pdfreader.pdfsearch.portrait.width", new Integer(pixVal(215.827F))
            }, {
                "pdfreader.native.halftonelimit", new Integer(0)
            }, {
                "pdfreader.preview.rectangle", new Rectangle(pixVal(3.4F), pixVal(3.4F), pixVal(51.6F), pixVal(68.6F))
            }, {
                "pdfreader.preview.borderwidth", new Integer(pixVal(0.68F))
            }
        });
        // Each of the three tables below sets only the memory limit key, to 26214400, 36700160 and
        // 57671680 respectively; every other key appears only in CONTENTS_DEFAULT.
        CONTENTS_600x800_167 = (new Object[][] { 
            {
                "pdfreader.native.memorylimit", new Integer(26214400)
            }
        });
        CONTENTS_758x1024_212 = (new Object[][] { 
            {
                "pdfreader.native.memorylimit", new Integer(36700160)
            }
        });
        // This table has the largest of the three memory limit values.
        CONTENTS_1072x1448_300 = (new Object[][] { 
            {
                "pdfreader.native.memorylimit", new Integer(57671680)
            }
        });
    }
}
