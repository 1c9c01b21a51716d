/*
 * Supplies the PDF plugin's entries for this locale through the constructor, which fills the
 * inherited default table. It holds a Boolean false under the reflow-enabled key, then labels for
 * the contrast toggle, the go-to dialog and menu, the table of contents, the reflow on and off
 * states, and the OK and Cancel actions.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_sq extends KindleResourceBundle
{
    public PDFResources_sq()
    {
        CONTENTS_DEFAULT = new Object[][] {
            {
                "pdf.reflow.enabled", new Boolean(false)
            }, {
                "font.toggle.contrast", "32940\u300cC\u00f2ntr\u00e0st\u300d"
            }, {
                "goto.dialog.title", "63741\u300cG\u00f3 T\u00f4\u300d"
            }, {
                "goto.dialog.toc.title", "38869\u300cT\u00e1bl\u00e8 \u00f5f C\u00f6nt\u00e9nts\u300d"
            }, {
                "goto.menu.text", "58009\u300cG\u00f8 t\u00f2...\u300d"
            }, {
                "goto.menu.toc.text", "19673\u300cT\u00e2bl\u00ea \u00f3f C\u00f4nt\u00ebnts...\u300d"
            }, {
                "pdf.reflow.on", "56653\u300cT\u00e8xt-\u00d2nly D\u00ecspl\u00e3y\u300d"
            }, {
                "pdf.reflow.off", "26174\u300c\u00d3r\u00edg\u00een\u00e4l D\u00efspl\u00e5y\u300d"
            }, {
                "font.action.cancel", "02842\u300cC\u00e0nc\u00e9l\u300d"
            }, {
                "font.action.ok", "06810\u300c\u00d4K\u300d"
            }
        };
        // Each resolution-specific table is an empty array, so none of the three screen sizes adds
        // entries to the defaults above.
        CONTENTS_600x800_167 = new Object[0][0];
        CONTENTS_758x1024_212 = new Object[0][0];
        CONTENTS_1072x1448_300 = new Object[0][0];
    }
}
