/*
 * Supplies localized reader strings, layout values and limits as key–value tables for a
 * KindleResourceBundle. One default table holds UI text, numeric tuning values, a percent
 * formatter and a preview rectangle. Three further tables, each named after a screen size, hold
 * only a native memory limit. The constructor builds all the tables once, and the inherited code
 * decides how lookups choose among them.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Rectangle;
import java.text.NumberFormat;

/**
 * Only a constructor is declared here; the tables it fills are inherited from
 * KindleResourceBundle.
 */
public class PDFReaderImplResources_ru extends KindleResourceBundle
{

    /**
     * Assigns every table eagerly, so each pixVal call and the percent formatter run once for each
     * bundle instance.
     */
    public PDFReaderImplResources_ru()
    {
        // Each row is a {key, value} pair. Values mix Strings, boxed Integer and Float, a
        // NumberFormat and a Rectangle, so callers must cast to the type each key expects. Strings
        // containing {0} and {1} are patterns that still need arguments. Float sizes pass through
        // pixVal and end up as Integer or as Rectangle's int coordinates, so the table stores
        // whole numbers; each of the preview rectangle's four arguments is converted separately.
        // getPercentInstance() uses the JVM's default format locale at construction time.
        CONTENTS_DEFAULT = (new Object[][] {
            { "pdfreader.pdfnavigator.startReadng.pageOne", "1" }, { "pdfreader.pdfsearch.previous", "\u041D\u0410\u0417\u0410\u0414" }, { "pdfreader.pdfsearch.next", "\u0414\u0410\u041B\u0415\u0415" }, { "pdfreader.pdfsearch.done", "\u0413\u041E\u0422\u041E\u0412\u041E" }, { "pdfreader.pdfsearch.stop", "\u041E\u0421\u0422\u0410\u041D\u041E\u0412\u0418\u0422\u042C" }, { "pdfreader.pdfsearch.search", "\u041F\u043E\u0438\u0441\u043A" }, {
                "pdfreader.pdfsearch.stringnotfound", "\u041D\u0435 \u0443\u0434\u0430\u043B\u043E\u0441\u044C \u043D\u0430\u0439\u0442\u0438 \"{0}\"."
            }, {
                "pdfreader.pdfsearch.nomorestringsfound", "\u0411\u043E\u043B\u044C\u0448\u0435 \u044D\u043A\u0437\u0435\u043C\u043F\u043B\u044F\u0440\u043E\u0432 \"{0}\" \u043D\u0435 \u043D\u0430\u0439\u0434\u0435\u043D\u043E."
            }, { "pdfreader.pdfsearch.dialog.ok", "OK" }, {
                "pdfreader.pdfopenbook.openmessage", "\u041E\u0442\u043A\u0440\u044B\u0432\u0430\u0435\u0442\u0441\u044F \u0441\u0442\u0440. {0} \u0438\u0437 {1}..."
            }, {
                "page.label.message.format", new String("\u0421\u0442\u0440\u0430\u043D\u0438\u0446\u0430 {0}")
            }, {
                "page.label.short.max.message.format", new String("\u0421\u0442\u0440\u0430\u043D\u0438\u0446\u0430 {0} \u0438\u0437 {1}")
            }, { "passworddialog.panel.title.isprotected", "\u0417\u0430\u0449\u0438\u0449\u0435\u043D\u043E \u043F\u0430\u0440\u043E\u043B\u0435\u043C" }, {
                "passworddialog.panel.title.incorrectpassword", "\u041D\u0435\u0432\u0435\u0440\u043D\u044B\u0439 \u043F\u0430\u0440\u043E\u043B\u044C"
            }, {
                "passworddialog.prompt.isprotected", "\u0427\u0442\u043E\u0431\u044B \u043E\u0442\u043A\u0440\u044B\u0442\u044C \u044D\u0442\u043E\u0442 PDF, \u043D\u0443\u0436\u0435\u043D \u043F\u0430\u0440\u043E\u043B\u044C."
            }, {
                "passworddialog.prompt.incorrectpassword", "\u041D\u0435\u0432\u0435\u0440\u043D\u044B\u0439 \u043F\u0430\u0440\u043E\u043B\u044C. \u041F\u043E\u0432\u0442\u043E\u0440\u0438\u0442\u0435 \u043F\u043E\u043F\u044B\u0442\u043A\u0443."
            }, { "pdfreader.progressbar.percentage", NumberFormat.getPercentInstance() }, {
                "pdfreader.progressbar.pagename", "\u0421\u0442\u0440\u0430\u043D\u0438\u0446\u0430 {0}"
            }, { "pdfreader.page.elementlimit", new Integer(7500) }, {
                "pdfreader.reflow.notext", "\u041D\u0430 \u044D\u0442\u043E\u0439 \u0441\u0442\u0440\u0430\u043D\u0438\u0446\u0435 \u043D\u0435\u0442 \u0442\u0435\u043A\u0441\u0442\u0430."
            }, {
                "pdfreader.reflow.paragraph.indent", new Float(4F)
            }, { "pdfreader.reflow.justification.maximumGapSize", new Float(3F) }, { "pdfreader.reflow.justification.minimumSpaceCount", new Integer(3) }, { "pdfreader.pdfsearch.dialogHeight", new Integer(pixVal(40.75F)) }, { "pdfreader.pdfsearch.landscape.width", new Integer(pixVal(291.607F)) }, {
                "pdfreader.pdfsearch.portrait.width", new Integer(pixVal(215.827F))
            }, { "pdfreader.native.halftonelimit", new Integer(0) }, {
                "pdfreader.preview.rectangle", new Rectangle(pixVal(3.4F), pixVal(3.4F), pixVal(51.6F), pixVal(68.6F))
            }, { "pdfreader.preview.borderwidth", new Integer(pixVal(0.68F)) }
        });
        // Holds only pdfreader.native.memorylimit, which the default table does not define; the
        // 758x1024_212 and 1072x1448_300 tables give the same key larger values.
        CONTENTS_600x800_167 = (new Object[][] {
            { "pdfreader.native.memorylimit", new Integer(26214400) }
        });
        // Sets the same single key, with a value between those of the smaller and larger screen
        // tables.
        CONTENTS_758x1024_212 = (new Object[][] {
            { "pdfreader.native.memorylimit", new Integer(36700160) }
        });
        // Holds the largest of the three memory limits; no other key is set per screen size.
        CONTENTS_1072x1448_300 = (new Object[][] {
            { "pdfreader.native.memorylimit", new Integer(57671680) }
        });
    }
}
