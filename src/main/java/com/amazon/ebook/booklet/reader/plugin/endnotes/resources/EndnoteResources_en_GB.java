/*
 * Supplies British English resources for the footnote popup dialog: its title and button strings,
 * fonts, text-pane insets, size and spacing ratios, and two detection counts. The constructor
 * fills only CONTENTS_DEFAULT and sets the other three CONTENTS_ tables to zero-length arrays.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

public class EndnoteResources_en_GB
    extends KindleResourceBundle
{

    public EndnoteResources_en_GB()
    {
        // Most numeric entries are unitless Float values that do not pass through pixVal. Only the
        // text-pane insets do, with 1.2 top and 14.4 left and zero bottom and right, since Insets
        // order is top, left, bottom, right. dialog.maxSizeRatio is written as a double literal
        // and narrowed by the Float constructor to 0.8f. dialog.goto.text ends in U+25B6, a
        // right-pointing triangle. The toc detection counts are plain Integers: 5 normally and 3
        // for the vertical key.
        CONTENTS_DEFAULT = (new Object[][] {
            new Object[] {
                "dialog.maxSizeRatio", new Float(0.80000000000000004D)
            }, new Object[] {
                "dialog.html.maxSizeRatio", new Float(0.9375D)
            }, new Object[] {
                "dialog.maxHeightRatio", new Float(0.216D)
            }, new Object[] {
                "dialog.title", "Footnote"
            }, new Object[] {
                "dialog.textPane.border.insets", new Insets(pixVal(1.2F), pixVal(14.4F), 0, 0)
            }, new Object[] {
                "dialog.linespacing.ratio", new Float(8F)
            }, new Object[] {
                "dialog.goto.text", "Go To Footnotes \u25B6"
            }, new Object[] {
                "dialog.goto.font", FontCache.getInstance().getFont("dialog", 1, 10)
            }, new Object[] {
                "dialog.partial.text", "(Partial Preview)"
            }, new Object[] {
                "dialog.partial.font", FontCache.getInstance().getFont("dialog", 0, 10)
            }, new Object[] {
                "dialog.goto.button.padding.left", new Float(0.01953125F)
            }, new Object[] {
                "dialog.goto.button.padding.right", new Float(0.01953125F)
            }, new Object[] {
                "dialog.goto.button.padding.whitespace.bottom", new Float(0.0126953125F)
            }, new Object[] {
                "dialog.partial.padding.whitespace.bottom", new Float(0.029296875F)
            }, new Object[] {
                "dialog.goto.button.height", new Float(0.048828125F)
            }, new Object[] {
                "dialog.text.linespacing.cjk.value", new Float(0.75F)
            }, new Object[] {
                "toc.detection.count", new Integer(5)
            }, new Object[] {
                "toc.detection.count.vertical", new Integer(3)
            }
        });
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
