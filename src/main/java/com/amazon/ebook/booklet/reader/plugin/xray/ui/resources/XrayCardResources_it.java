/*
 * Italian X-Ray card resources: the constructor builds {key, value} rows of text, fonts, borders,
 * insets and sizes and stores them in two inherited tables. CONTENTS_DEFAULT holds all 33 entries,
 * while CONTENTS_1264x1680_300 repeats three font keys from the default table with sizes one point
 * larger. Pixel measurements go through pixVal before being placed in borders, insets and Integer
 * values.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class XrayCardResources_it
  extends KindleResourceBundle
{

  public XrayCardResources_it()
  {
    // The outer length of 33 must match the number of rows filled below; an unfilled row would
    // stay as a pair with a null key and a null value.
    Object[][] defaultContents = new Object[33][2];
    defaultContents[0] = new Object[] { "xraycard.name", "X‑Ray" };
    defaultContents[1] = new Object[] { "xraycard.priority", new Integer(25) };
    defaultContents[2] = new Object[] { "xraycard.nodef", "X‑Ray non trovato" };
    defaultContents[3] = new Object[] { "xraycard.fulllaunch.open", "Apri X‑Ray" };
    defaultContents[4] = new Object[] { "xraycard.linkbar.wikipedia.open.displaytext", "Articolo Wikipedia completo" };
    defaultContents[5] = new Object[] { "xraycard.linkbar.cc.license.text", "Ai sensi di una licenza Creative Commons" };
    defaultContents[6] = new Object[] { "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.it" };
    defaultContents[7] = new Object[] { "xraycard.linkbar.shelfari.open.displaytext", "Altre informazioni su Shelfari" };
    defaultContents[8] = new Object[] { "xraycard.open.text", "Apri X‑Ray ▶" };
    defaultContents[9] = new Object[] { "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 7) };
    defaultContents[10] = new Object[] { "xraycard.link.font", FontCache.getInstance().getFont("dialog", 0, 6) };
    // Only the bottom width is non-zero, so this matte border draws a black underline of
    // pixVal(0.34F) thickness under the component.
    defaultContents[11] = new Object[] { "xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK) };
    // The padding values are stored as raw Float fractions rather than passed through pixVal like
    // the surrounding sizes; left and right use the same value.
    defaultContents[12] = new Object[] { "xraycard.open.button.padding.left", new Float(0.019531250000000001D) };
    defaultContents[13] = new Object[] { "xraycard.open.button.padding.right", new Float(0.019531250000000001D) };
    defaultContents[14] = new Object[] { "xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125D) };
    defaultContents[15] = new Object[] { "xraycard.open.button.border", BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F)) };
    // Margins are boxed as Integer results of pixVal rather than stored as raw floats.
    defaultContents[16] = new Object[] { "xraycard.margin.small", new Integer(pixVal(3.4F)) };
    defaultContents[17] = new Object[] { "xraycard.margin.medium", new Integer(pixVal(16.8F)) };
    defaultContents[18] = new Object[] { "xraycard.margin.large", new Integer(pixVal(10.19F)) };
    defaultContents[19] = new Object[] { "xraycard.scrolling.repeated.height", new Integer(pixVal(15.0F)) };
    defaultContents[20] = new Object[] { "select.insets", new Insets(pixVal(8.49F), pixVal(8.49F), pixVal(8.49F), pixVal(8.49F)) };
    // The opening and closing excerpt quotes are both the plain ASCII double quote.
    defaultContents[21] = new Object[] { "xraycard.excerpt.lquote", "\"" };
    defaultContents[22] = new Object[] { "xraycard.excerpt.rquote", "\"" };
    defaultContents[23] = new Object[] { "xraycard.excerpt.fontfamily", "Serif" };
    defaultContents[24] = new Object[] { "xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 8) };
    defaultContents[25] = new Object[] { "xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 8) };
    defaultContents[26] = new Object[] { "creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png" };
    // This matches the open button's 1.7 padding except on the left, which is zero so the license
    // content sits flush with that edge.
    defaultContents[27] = new Object[] { "link.license.border", BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(1.7F), pixVal(1.7F)) };
    defaultContents[28] = new Object[] { "link.bar.border", BorderFactory.createEmptyBorder() };
    defaultContents[29] = new Object[] { "link.source.title", "Fonte: " };
    defaultContents[30] = new Object[] { "link.source.border", BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(2.04F), 0) };
    defaultContents[31] = new Object[] { "link.font", FontCache.getInstance().getFont("dialog", 0, 6) };
    // The empty 1.7 padding is the outer border and the matte underline is the inner one, so the
    // underline is drawn inside the padding, not at the outer edge.
    defaultContents[32] = new Object[] { "link.underline.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F)), BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK)) };
    this.CONTENTS_DEFAULT = defaultContents;
    // Only three rows: the keys of default entries 24, 25 and 9 reappear here with sizes 9, 9 and
    // 8 instead of 8, 8 and 7.
    Object[][] hiResContents = new Object[3][2];
    hiResContents[0] = new Object[] { "xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 9) };
    hiResContents[1] = new Object[] { "xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 9) };
    hiResContents[2] = new Object[] { "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 8) };
    this.CONTENTS_1264x1680_300 = hiResContents;
  }
}
