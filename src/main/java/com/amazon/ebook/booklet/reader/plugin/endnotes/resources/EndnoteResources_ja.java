/*
 * Japanese resource table for the endnote dialog: the constructor sets the default sizing ratios,
 * labels, fonts, paddings and detection counts, and leaves every screen-specific table empty.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

public class EndnoteResources_ja extends KindleResourceBundle
{
    public EndnoteResources_ja()
    {
        // Border insets follow the java.awt.Insets order of top, left, bottom, right, so only the
        // top and left edges get a pixVal-scaled gap and the other two are zero. The two counts
        // are Integer; every other number is a Float.
        CONTENTS_DEFAULT = new Object[][] {{ "dialog.maxSizeRatio", new Float(0.8) },{ "dialog.html.maxSizeRatio", new Float(0.9375) },{ "dialog.maxHeightRatio", new Float(0.216) },{ "dialog.title", "脚注" },{ "dialog.textPane.border.insets", new Insets(pixVal(1.2F), pixVal(14.4F), 0, 0) },{ "dialog.linespacing.ratio", new Float(8.0) },{ "dialog.goto.text", "脚注を開く▶" },{ "dialog.goto.font", FontCache.getInstance().getFont("dialog", 1, 10) },{ "dialog.partial.text", "（一部だけを表示しています）" },{ "dialog.partial.font", FontCache.getInstance().getFont("dialog", 0, 10) },{ "dialog.goto.button.padding.left", new Float(0.01953125) },{ "dialog.goto.button.padding.right", new Float(0.01953125) },{ "dialog.goto.button.padding.whitespace.bottom", new Float(0.0126953125) },{ "dialog.partial.padding.whitespace.bottom", new Float(0.029296875) },{ "dialog.goto.button.height", new Float(0.048828125) },{ "dialog.text.linespacing.cjk.value", new Float(0.75) },{ "toc.detection.count", new Integer(5) },{ "toc.detection.count.vertical", new Integer(3) } };
        // These are empty arrays rather than null for all three screen profiles, so this bundle
        // supplies no per-resolution entries.
        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
