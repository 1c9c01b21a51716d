/*
 * Supplies Japanese strings for the PDF reader (go-to and table-of-contents labels, reflow view
 * names, dialog buttons) and a false reflow-enabled flag, by filling tables declared in
 * KindleResourceBundle.
 */
package com.amazon.ebook.booklet.reader.plugin.pdf.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class PDFResources_ja extends KindleResourceBundle {

    public PDFResources_ja()
    {
        super();

        // Each row pairs a key with its value; the reflow flag is a Boolean, not a string.
        CONTENTS_DEFAULT = new Object[][] {
            {"pdf.reflow.enabled", new Boolean(false)},
            {"font.toggle.contrast", "コントラスト"},
            {"goto.dialog.title", "移動 "},
            {"goto.dialog.toc.title", "目次"},
            {"goto.menu.text", "移動..."},
            {"goto.menu.toc.text", "目次..."},
            {"pdf.reflow.on", "テキスト表示"},
            {"pdf.reflow.off", "標準表示"},
            {"font.action.cancel", "キャンセル"},
            {"font.action.ok", "OK"}
        };
        
        // The three other tables get zero-row arrays rather than staying unset.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
