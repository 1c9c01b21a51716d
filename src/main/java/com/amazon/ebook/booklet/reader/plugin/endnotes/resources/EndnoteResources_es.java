/*
 * Provides Spanish settings for the endnote dialog, all set in the constructor: its title, the
 * go-to and partial-preview labels with their fonts, size ratios, paddings, line spacing and two
 * toc.detection counts. The resolution-specific tables are left empty.
 */
package com.amazon.ebook.booklet.reader.plugin.endnotes.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

public class EndnoteResources_es extends KindleResourceBundle
{
  public EndnoteResources_es()
  {
    // Unlike the inset entry, which goes through pixVal, the paddings and button height are stored
    // as raw Float fractions below 1 and the counts as Integers, so callers must read each key
    // with the matching type.
    this.CONTENTS_DEFAULT = new Object[][] { { "dialog.maxSizeRatio", new Float(0.8F) }, { "dialog.html.maxSizeRatio", new Float(0.9375F) }, { "dialog.maxHeightRatio", new Float(0.216F) }, { "dialog.title", "Nota al pie" }, { "dialog.textPane.border.insets", new Insets(pixVal(1.2F), pixVal(14.4F), 0, 0) }, { "dialog.linespacing.ratio", new Float(8.0F) }, { "dialog.goto.text", "Ir a notas al pie ▶" }, { "dialog.goto.font", FontCache.getInstance().getFont("dialog", 1, 10) }, { "dialog.partial.text", "(Vista previa parcial)" }, { "dialog.partial.font", FontCache.getInstance().getFont("dialog", 0, 10) }, { "dialog.goto.button.padding.left", new Float(0.01953125F) }, { "dialog.goto.button.padding.right", new Float(0.01953125F) }, { "dialog.goto.button.padding.whitespace.bottom", new Float(0.01269531F) }, { "dialog.partial.padding.whitespace.bottom", new Float(0.029296875F) }, { "dialog.goto.button.height", new Float(0.048828124F) }, { "dialog.text.linespacing.cjk.value", new Float(0.75F) }, { "toc.detection.count", new Integer(5) }, { "toc.detection.count.vertical", new Integer(3) } };
    this.CONTENTS_600x800_167 = new Object[0][];

    this.CONTENTS_758x1024_212 = new Object[0][];

    this.CONTENTS_1072x1448_300 = new Object[0][];
  }
}
