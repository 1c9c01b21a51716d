/*
 * Fills the French endnote dialog resources: a default table of size ratios, title and button
 * texts, fonts, padding fractions and table-of-contents detection counts, with empty
 * per-resolution tables.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

public class EndnoteResources_fr extends KindleResourceBundle {
    public EndnoteResources_fr() {
        // Ratios and paddings are Float fractions, not pixVal results; only the text-pane insets
        // go through pixVal, and the two detection counts differ for vertical text, 5 against 3.
        this.CONTENTS_DEFAULT = new Object[][]{{"dialog.maxSizeRatio", new Float(0.8f)}, {"dialog.html.maxSizeRatio", new Float(0.9375f)}, {"dialog.maxHeightRatio", new Float(0.216f)}, {"dialog.title", "Note de bas de page"}, {"dialog.textPane.border.insets", new Insets(pixVal(1.2f), pixVal(14.4f), 0, 0)}, {"dialog.linespacing.ratio", new Float(8.0f)}, {"dialog.goto.text", "Aller aux notes de bas de page ▶"}, {"dialog.goto.font", FontCache.getInstance().getFont("dialog", 1, 10)}, {"dialog.partial.text", "(Aperçu partiel)"}, {"dialog.partial.font", FontCache.getInstance().getFont("dialog", 0, 10)}, {"dialog.goto.button.padding.left", new Float(0.01953125f)}, {"dialog.goto.button.padding.right", new Float(0.01953125f)}, {"dialog.goto.button.padding.whitespace.bottom", new Float(0.0126953125f)}, {"dialog.partial.padding.whitespace.bottom", new Float(0.029296875f)}, {"dialog.goto.button.height", new Float(0.048828125f)}, {"dialog.text.linespacing.cjk.value", new Float(0.75f)}, {"toc.detection.count", new Integer(5)}, {"toc.detection.count.vertical", new Integer(3)}};
        // Zero-length tables give each screen size no entries beyond the default ones.
        this.CONTENTS_600x800_167 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_1072x1448_300 = new Object[0][];
    }
}
