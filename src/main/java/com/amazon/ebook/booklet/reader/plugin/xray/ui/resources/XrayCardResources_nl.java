/*
 * Supplies the Dutch text, fonts, borders, margins and icon path for the X-Ray card as key/value
 * pairs, which the constructor stores into inherited tables. The default table holds every key. A
 * second table repeats three font keys with larger sizes for the 1264x1680_300 variant. Lengths go
 * through pixVal before they are boxed or built into borders and insets.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class XrayCardResources_nl extends KindleResourceBundle {
   public XrayCardResources_nl() {
      // Each row is {key, value}, and the values mix String, Integer, Float, Font, Border and
      // Insets, so a reader must cast to the type each key holds. Font style 1 is bold and 0 is
      // plain in AWT, so "xraycard.open.font" is bold at size 7. The matte borders set only the
      // bottom edge, which draws an underline. "link.underline.border" places that underline
      // inside equal empty padding on all four sides.
      Object[][] contents = new Object[][]{{"xraycard.name", "X‑Ray"}, {"xraycard.priority", new Integer(25)}, {"xraycard.nodef", "Geen X‑Ray gevonden"}, {"xraycard.fulllaunch.open", "X‑Ray openen"}, {"xraycard.linkbar.wikipedia.open.displaytext", "Volledig Wikipedia-artikel"}, {"xraycard.linkbar.cc.license.text", "Creative Commons License is van toepassing"}, {"xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.nl"}, {"xraycard.linkbar.shelfari.open.displaytext", "Meer op Shelfari"}, {"xraycard.open.text", "X‑Ray openen ▶"}, {"xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 7)}, {"xraycard.link.font", FontCache.getInstance().getFont("dialog", 0, 6)}, {"xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK)}, {"xraycard.open.button.padding.left", new Float(0.01953125)}, {"xraycard.open.button.padding.right", new Float(0.01953125)}, {"xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125)}, {"xraycard.open.button.border", BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F))}, {"xraycard.margin.small", new Integer(pixVal(3.4F))}, {"xraycard.margin.medium", new Integer(pixVal(16.8F))}, {"xraycard.margin.large", new Integer(pixVal(10.19F))}, {"xraycard.scrolling.repeated.height", new Integer(pixVal(15.0F))}, {"select.insets", new Insets(pixVal(8.49F), pixVal(8.49F), pixVal(8.49F), pixVal(8.49F))}, {"xraycard.excerpt.lquote", "“"}, {"xraycard.excerpt.rquote", "”"}, {"xraycard.excerpt.fontfamily", "Serif"}, {"xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 8)}, {"xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)}, {"creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"}, {"link.license.border", BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(1.7F), pixVal(1.7F))}, {"link.bar.border", BorderFactory.createEmptyBorder()}, {"link.source.title", "Bron: "}, {"link.source.border", BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(2.04F), 0)}, {"link.font", FontCache.getInstance().getFont("dialog", 0, 6)}, {"link.underline.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F)), BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK))}};
      this.CONTENTS_DEFAULT = contents;
      // This table holds only these three keys. Both excerpt fonts grow from 8 to 9 and the open
      // font grows from 7 to 8, each keeping its style.
      Object[][] content1264x1680_300 = new Object[][]{{"xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 9)}, {"xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 9)}, {"xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 8)}};
      this.CONTENTS_1264x1680_300 = content1264x1680_300;
   }
}
