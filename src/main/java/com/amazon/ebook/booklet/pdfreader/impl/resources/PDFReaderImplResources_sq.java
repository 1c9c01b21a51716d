/*
 * Fills the Albanian ("sq") locale tables for the PDF reader's resource bundle. The tables hold
 * message patterns for search, page labels, password prompts and reflow, plus numeric tuning
 * values and sizes. Everything is set once in this constructor by assigning table fields inherited
 * from KindleResourceBundle, so no entry exists until an instance is built. One default table
 * holds nearly every key, and three one-entry tables each give their own value for the native
 * memory limit.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

public class PDFReaderImplResources_sq extends KindleResourceBundle {

    public PDFReaderImplResources_sq() {
        // Values mix String, Integer, Float, NumberFormat and Rectangle, so each caller must cast
        // to the type stored under its key. Patterns use {0} and {1} placeholders; if they are
        // formatted with java.text.MessageFormat, a doubled apostrophe such as ''{0}'' prints a
        // single apostrophe. NumberFormat.getPercentInstance() is called once, here, so the
        // percentage formatter keeps the default locale in force when the bundle was constructed.
        // Sizes are passed through the inherited pixVal before boxing; the preview Rectangle gets
        // x and y from pixVal(3.4F), width from pixVal(51.6F) and height from pixVal(68.6F).
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "pdfreader.pdfnavigator.startReadng.pageOne", "1"
            }, {
                "pdfreader.pdfsearch.previous", "51011\u300cPR\u00c8V\u00cd\u00d8\u00dbS\u300d"
            }, {
                "pdfreader.pdfsearch.next", "15267\u300cN\u00c9XT\u300d"
            }, {
                "pdfreader.pdfsearch.done", "37629\u300cD\u00d2N\u00ca\u300d"
            }, {
                "pdfreader.pdfsearch.stop", "33533\u300cST\u00d3P\u300d"
            }, {
                "pdfreader.pdfsearch.search", "24685\u300cS\u00e9\u00e4rch\u300d"
            }, {
                "pdfreader.pdfsearch.stringnotfound", "32956\u300cC\u00f5\u00fald n\u00f6t f\u00efnd ''{0}''.\u300d"
            }, {
                "pdfreader.pdfsearch.nomorestringsfound", "52076\u300cN\u00f8 m\u00f2r\u00ea \u00ecnst\u00e5nc\u00ebs \u00f3f ''{0}'' f\u00f4\u00fbnd.\u2014\u2014\u2014\u2014\u300d"
            }, {
                "pdfreader.pdfsearch.dialog.ok", "50169\u300c\u00d4K\u300d"
            }, {
                "pdfreader.pdfopenbook.openmessage", "59846\u300c\u00d5p\u00e8n\u00edng P\u00e0g\u00e9 {0} \u00f5f {1} ...\u2014\u300d"
            }, {
                "page.label.message.format", new String("01968\u300cP\u00e1g\u00ea {0}\u300d")
            }, {
                "page.label.short.max.message.format", new String("52228\u300cP\u00e2g\u00eb {0} \u00f6f {1}\u300d")
            }, {
                "passworddialog.panel.title.isprotected", "56512\u300cP\u00e3ssw\u00f8rd Pr\u00f2t\u00e8ct\u00e9d\u300d"
            }, {
                "passworddialog.panel.title.incorrectpassword", "40435\u300c\u00cenc\u00f3rr\u00eact P\u00e4ssw\u00f4rd\u300d"
            }, {
                "passworddialog.prompt.isprotected", "54375\u300cTh\u00ees PDF r\u00ebq\u00fb\u00efr\u00e8s \u00e5 p\u00e0ssw\u00f5rd.\u2014\u2014\u2014\u300d"
            }, {
                "passworddialog.prompt.incorrectpassword", "57008\u300c\u00cfnc\u00f6rr\u00e9ct p\u00e1ssw\u00f8rd. Pl\u00ea\u00e2s\u00eb try \u00e3g\u00e4\u00ecn.\u2014\u2014\u2014\u2014\u2014\u2014\u300d"
            }, {
                "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance()
            }, {
                "pdfreader.progressbar.pagename", "17564\u300cP\u00e5g\u00e8 {0}\u300d"
            }, {
                "pdfreader.page.elementlimit", new Integer(7500)
            }, {
                "pdfreader.reflow.notext", "04866\u300cTh\u00e9r\u00ea \u00eds n\u00f2 t\u00ebxt \u00f3n th\u00ees p\u00e0g\u00e8.\u2014\u2014\u2014\u300d"
            }, {
                "pdfreader.reflow.paragraph.indent", new Float(4F)
            }, {
                "pdfreader.reflow.justification.maximumGapSize", new Float(3F)
            }, {
                "pdfreader.reflow.justification.minimumSpaceCount", new Integer(3)
            }, {
                "pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75F))
            }, {
                "pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.60700000000003F))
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
        // 0x1900000 is 26,214,400, the smallest of the three memory-limit values.
        CONTENTS_600x800_167 = (new Object[][] {
            {
                "pdfreader.native.memorylimit", new Integer(0x1900000)
            }
        });
        // 0x2300000 is 36,700,160.
        CONTENTS_758x1024_212 = (new Object[][] {
            {
                "pdfreader.native.memorylimit", new Integer(0x2300000)
            }
        });
        // 0x3700000 is 57,671,680, the largest of the three memory-limit values.
        CONTENTS_1072x1448_300 = (new Object[][] {
            {
                "pdfreader.native.memorylimit", new Integer(0x3700000)
            }
        });
    }
}
