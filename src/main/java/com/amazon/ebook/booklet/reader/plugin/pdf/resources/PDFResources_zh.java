/*
 * Supplies the Chinese-locale values for the PDF reader plugin's keys. The constructor fills the
 * default table inherited from the base bundle and sets the three resolution-specific tables to
 * empty arrays, so only the default rows carry entries.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_zh extends KindleResourceBundle
{

    public PDFResources_zh()
    {
        // Each row is a key followed by its value. The first value is a Boolean rather than text,
        // so code reading pdf.reflow.enabled must cast it differently from the string keys.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "pdf.reflow.enabled", new Boolean(false)
            }, {
                "font.toggle.contrast", "\u5BF9\u6BD4\u5EA6"
            }, {
                "goto.dialog.title", "\u524D\u5F80"
            }, {
                "goto.dialog.toc.title", "\u76EE\u5F55"
            }, {
                "goto.menu.text", "\u524D\u5F80\u2026"
            }, {
                "goto.menu.toc.text", "\u76EE\u5F55\u2026"
            }, {
                "pdf.reflow.on", "\u53EA\u663E\u793A\u6587\u672C"
            }, {
                "pdf.reflow.off", "\u6309\u539F\u6837\u663E\u793A"
            }, {
                "font.action.cancel", "\u53D6\u6D88"
            }, {
                "font.action.ok", "\u786E\u5B9A"
            }
        });
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
