/*
 * Supplies Japanese text and spacing for the page-flip tutorial popup. It holds one message for
 * books that support the multi-page view, another for books that don't, and the gap height of the
 * popup bubble.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class BEVTutorialResources_ja extends KindleResourceBundle
{
    public BEVTutorialResources_ja()
    {
        // The gap is boxed as an Integer because the table holds Objects. The unsupported-book
        // text uses its own key, so the two messages can be chosen independently.
        Object[][] contentsDefault =
        {
                // Popup nurnik text
                { "jit.tutorial.bev.text",
                        "ここをタップすると、Page Flip機能で今読んでいる場所を見失うことなく別のページを見ることができます。" },
                // Popup unsupported nurnik text
                { "jit.tutorial.bev.text.not_supported",
                        "この本は複数ページの表示に対応していません。Page Flip機能で今読んでいる場所を見失うことなく別のページを見ることができます。" },
                // Popup bubble gap height
                { "jit.tutorial.bev.tooltip.gap", new Integer(pixVal(3.7f)) } };

        // Each per-resolution table is empty and supplies no entries.
        Object[][] contents600x800_167 =
        {};

        Object[][] contents758x1024_212 =
        {};

        Object[][] contents1072x1448_300 =
        {};

        CONTENTS_DEFAULT = contentsDefault;
        CONTENTS_600x800_167 = contents600x800_167;
        CONTENTS_758x1024_212 = contents758x1024_212;
        CONTENTS_1072x1448_300 = contents1072x1448_300;
    }
}
