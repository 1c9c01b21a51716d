/*
 * Supplies the PDF reader's localized resources for the sq bundle. A default table holds search
 * and password dialog text, page label patterns, progress bar formats and numeric reflow and
 * layout settings. Three further tables, one per screen configuration, each hold only a native
 * memory limit. The constructor assigns every table to fields inherited from KindleResourceBundle,
 * so all of them exist once an instance is built.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Every row pairs a string key with a value whose type varies by key (String, Integer, Float,
 * Rectangle or NumberFormat), so a caller must cast a looked-up value to the type that key stores.
 * Patterns use {0} and {1} placeholders, and under java.text.MessageFormat rules the doubled
 * apostrophes in the search messages print as one literal quote.
 */
public class PDFReaderImplResources_sq extends KindleResourceBundle
{
    /**
     * All tables are built eagerly here. Sizes passed through the inherited pixVal, and the
     * percent formatter, are therefore fixed at construction and are not recomputed later.
     */
    public PDFReaderImplResources_sq()
    {
        // getPercentInstance returns a formatter for the JVM default locale at the moment this
        // runs, and that one shared instance is stored under the progress bar key. The search
        // dialog widths differ by orientation (291.607 for landscape, 215.827 for portrait), while
        // the dialog height is shared. The preview Rectangle takes x and y of 3.4, then width 51.6
        // and height 68.6, each converted through pixVal.
        CONTENTS_DEFAULT = new Object[][] {
            { "pdfreader.pdfnavigator.startReadng.pageOne", "1" },

            { "pdfreader.pdfsearch.previous",                   "00227\u300cPr\u00e8v\u00ec\u00f2\u00f9s\u300d" },
            { "pdfreader.pdfsearch.next",                       "12579\u300cN\u00e9xt\u300d" },
            { "pdfreader.pdfsearch.done",                       "03613\u300cD\u00f3n\u00ea\u300d" },
            { "pdfreader.pdfsearch.stop",                       "03613\u300cSt\u00f4p\u300d" },
            { "pdfreader.pdfsearch.search",                     "24685\u300cS\u00eb\u00e0rch\u300d" },
            { "pdfreader.pdfsearch.stringnotfound",             "32956\u300cC\u00f5\u00fald n\u00f6t f\u00ednd ''{0}''.\u300d" },
            { "pdfreader.pdfsearch.nomorestringsfound",         "52076\u300cN\u00f8 m\u00f2r\u00e8 \u00eenst\u00e1nc\u00e9s \u00f3f ''{0}'' f\u00f4\u00fbnd.\u2014\u2014\u2014\u2014\u300d" },
            { "pdfreader.pdfsearch.dialog.ok",                  "50169\u300c\u00d2K\u300d" },

            { "pdfreader.pdfopenbook.openmessage",              "59846\u300c\u00d3p\u00ean\u00efng P\u00e2g\u00eb {0} \u00f5f {1} ...\u2014\u300d" },

            // Page label message formats
            { "page.label.message.format",                              new String( "01968\u300cP\u00e3g\u00e8 {0}\u300d" ) },
            { "page.label.short.max.message.format",                    new String( "52228\u300cP\u00e4g\u00e9 {0} \u00f6f {1}\u300d" ) },

            // Password Dialog resources
            //
            { "passworddialog.panel.title.isprotected",             "56512\u300cP\u00e5ssw\u00f8rd Pr\u00f2t\u00eact\u00ebd\u300d" },
            { "passworddialog.panel.title.incorrectpassword",       "40435\u300c\u00ccnc\u00f3rr\u00e8ct P\u00e0ssw\u00f4rd\u300d" },

            { "passworddialog.prompt.isprotected",                  "54375\u300cTh\u00ecs PDF r\u00e9q\u00fb\u00edr\u00eas \u00e1 p\u00e2ssw\u00f5rd.\u2014\u2014\u2014\u300d" },
            { "passworddialog.prompt.incorrectpassword",            "57008\u300c\u00cdnc\u00f6rr\u00ebct p\u00e3ssw\u00f8rd. Pl\u00e8\u00e4s\u00e9 try \u00e5g\u00e0\u00een.\u2014\u2014\u2014\u2014\u2014\u2014\u300d" },

            // progressbar resources
            //
            { "pdfreader.progressbar.percentage",                   NumberFormat.getPercentInstance() },
            { "pdfreader.progressbar.pagename",                     "17564\u300cP\u00e1g\u00ea {0}\u300d" },

            // Limit for maximum number of elements in a page
            { "pdfreader.page.elementlimit",                        new Integer( 7500 ) },

            { "pdfreader.reflow.notext",                            "04866\u300cTh\u00ebr\u00e8 \u00efs n\u00f2 t\u00e9xt \u00f3n th\u00ecs p\u00e2g\u00ea.\u2014\u2014\u2014\u300d" },
            // Indent to apply to paragraphs in reflow.
            { "pdfreader.reflow.paragraph.indent",                  new Float( 4f ) },
            // Maximum gap between adjacent characters to be a candidate for justification
            { "pdfreader.reflow.justification.maximumGapSize",      new Float( 3f ) },

            { "pdfreader.reflow.justification.minimumSpaceCount",   new Integer( 3 ) },

            // dimensions for the pdf search dialog box
            { "pdfreader.pdfsearch.dialogHeight",               new Integer( pixVal( 40.75f ) ) },
            // for landscape view
            { "pdfreader.pdfsearch.landscape.width",            new Integer( pixVal( 291.607f ) ) },
            { "pdfreader.pdfsearch.portrait.width",             new Integer( pixVal( 215.827f ) ) },

            // If an image is less than this then render it as a halftone.
            { "pdfreader.native.halftonelimit",                     new Integer( 0 ) },

            // Sizes used to create the image for DocumentPreview.
            { "pdfreader.preview.rectangle",                        new Rectangle( pixVal( 3.4f ),
                                                                                   pixVal( 3.4f ),
                                                                                   pixVal( 51.6f ),
                                                                                   pixVal( 68.6f ) ) },
            { "pdfreader.preview.borderwidth",                      new Integer( pixVal( 0.68f ) ) },
        };

        // Native memory limits per screen configuration
        CONTENTS_600x800_167 = new Object[][] {
            { "pdfreader.native.memorylimit",                       new Integer( 26214400 ) },
        };

        // Memory limits are whole mebibytes and grow with screen size. The 600x800 table above
        // holds 26214400 = 25 × 1048576 (25 MiB), and this 758x1024 table holds 36700160 = 35 ×
        // 1048576 (35 MiB).
        CONTENTS_758x1024_212 = new Object[][] {
            { "pdfreader.native.memorylimit",                       new Integer( 36700160 ) },
        };

        // For the largest configuration the limit is 57671680 = 55 × 1048576, or 55 MiB.
        CONTENTS_1072x1448_300 = new Object[][] {
            { "pdfreader.native.memorylimit",                       new Integer( 57671680 ) },
        };
    }
}
