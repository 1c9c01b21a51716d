/*
 * Supplies the Japanese X-Ray card's display values as key/value pairs that the constructor stores
 * in two inherited tables: text, fonts, borders, insets, margins and padding fractions. The
 * default table holds every key, while a second table repeats only three font keys at sizes one
 * step larger. Geometry written as fractional numbers goes through the inherited pixVal before
 * being wrapped in borders, insets or Integer objects. The three padding keys stay raw Float
 * values.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

public class XrayCardResources_ja extends KindleResourceBundle
{
    public XrayCardResources_ja()
    {
        // Each row is a key followed by its value, and every value is built once here. Fonts come
        // from the shared FontCache, and borders are created eagerly. Underlines use a black matte
        // border drawn on the bottom edge only. "link.underline.border" nests that same matte line
        // inside equal empty padding on all four sides, while "xraycard.link.underline.border" has
        // no padding. The license border leaves out left padding, and the source border has a
        // larger bottom than top.
        CONTENTS_DEFAULT = (new Object[][] {
            { "xraycard.name", "X‑Ray" }, { "xraycard.priority", new Integer(0x19) }, { "xraycard.nodef", "X‑Ray\u304C\u3042\u308A\u307E\u305B\u3093" }, { "xraycard.fulllaunch.open", "X‑Ray\u3092\u958B\u304F" }, { "xraycard.linkbar.wikipedia.open.displaytext", "Wikipedia\u306E\u8A18\u4E8B\u5168\u6587" }, {
                "xraycard.linkbar.cc.license.text", "\u30AF\u30EA\u30A8\u30A4\u30C6\u30A3\u30D6\uFF65\u30B3\u30E2\u30F3\u30BA\u30FB\u30E9\u30A4\u30BB\u30F3\u30B9\u304C\u9069\u7528\u3055\u308C\u307E\u3059"
            }, {
                "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/"
            }, { "xraycard.linkbar.shelfari.open.displaytext", "Shelfari\u306E\u8A73\u7D30" }, { "xraycard.open.text", "X‑Ray\u3092\u958B\u304F\u25B6" }, {
                "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 7)
            }, {
                "xraycard.link.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK)
            }, { "xraycard.open.button.padding.left", new Float(0.01953125) }, { "xraycard.open.button.padding.right", new Float(0.01953125) }, { "xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125) }, {
                "xraycard.open.button.border", BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F))
            }, {
                "xraycard.margin.small", new Integer(pixVal(3.4F))
            }, {
                "xraycard.margin.medium", new Integer(pixVal(16.8F))
            }, {
                "xraycard.margin.large", new Integer(pixVal(10.19F))
            }, {
                "xraycard.scrolling.repeated.height", new Integer(pixVal(15F))
            }, {
                "select.insets", new Insets(pixVal(8.49F), pixVal(8.49F), pixVal(8.49F), pixVal(8.49F))
            }, { "xraycard.excerpt.lquote", "\u300C" }, { "xraycard.excerpt.rquote", "\u300D" }, {
                "xraycard.excerpt.fontfamily", "Serif"
            }, {
                "xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)
            }, { "creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png" }, {
                "link.license.border", BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(1.7F), pixVal(1.7F))
            }, {
                "link.bar.border", BorderFactory.createEmptyBorder()
            }, {
                "link.source.title", "出典: "
            },
            {
                "link.source.border", BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(2.04F), 0)
            }, {
                "link.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "link.underline.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F)), BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK))
            }
        });
        // Only the excerpt, bold excerpt and open-button fonts differ here, each one size larger
        // than its default entry (8 to 9, 7 to 8). Keys missing from this table appear only in the
        // default table.
        CONTENTS_1264x1680_300 = (new Object[][] {
            {
                "xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 9)
            }, {
                "xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 9)
            }, {
                "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 8)
            }
        });
    }
}
