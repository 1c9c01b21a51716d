/*
 * Supplies the Spanish-language values for the X-Ray card: display strings, a priority number,
 * fonts from the shared FontCache, Swing borders, insets, float paddings and a license icon path.
 * All of them are built once in the constructor as key/value rows assigned to two inherited
 * tables, so every font and border object exists from construction onward.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The class holds no state of its own; its content lives entirely in the two inherited tables that
 * the constructor fills.
 */
public class XrayCardResources_es extends KindleResourceBundle
{
    public XrayCardResources_es()
    {
        // Each row pairs a string key with a value whose type varies by key: the priority 25 is
        // autoboxed to an Integer, the paddings stay Float, and the rest are String, Font, Border
        // or Insets objects. For "link.underline.border" the compound border puts the empty
        // padding outside and the bottom matte line inside, so the underline sits within the
        // padding.
        CONTENTS_DEFAULT = new Object[][] {
            { "xraycard.name", "X-Ray" },
            {"xraycard.priority", 25 },
            {"xraycard.nodef", "No hay X‑Ray"},
            {"xraycard.fulllaunch.open", "Abrir X‑Ray"},
            {"xraycard.linkbar.wikipedia.open.displaytext", "Artículo de Wikipedia completo"},
            {"xraycard.linkbar.cc.license.text", "Sujeto a una licencia de Creative Commons"},
            {"xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.es"},
            {"xraycard.linkbar.shelfari.open.displaytext", "Más en Shelfari"},
            {"xraycard.open.text", "Abrir X‑Ray ▶"},
            {"xraycard.open.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
            {"xraycard.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK)},
            {"xraycard.open.button.padding.left", 0.01953125f},
            {"xraycard.open.button.padding.right", 0.01953125f},
            {"xraycard.open.button.padding.whitespace.bottom", 0.0126953125f},
            {"xraycard.open.button.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
            {"xraycard.margin.small", pixVal(3.4f)},
            {"xraycard.margin.medium", pixVal(16.8f)},
            {"xraycard.margin.large", pixVal(10.19f)},
            {"xraycard.scrolling.repeated.height", pixVal(15.0f)},
            {"select.insets", new Insets(pixVal(8.49f), pixVal(8.49f), pixVal(8.49f), pixVal(8.49f))},
            {"xraycard.excerpt.lquote", "“"},
            {"xraycard.excerpt.rquote", "”"},
            {"xraycard.excerpt.fontfamily", "Serif"},
            {"xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
            {"xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
            {"creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"},
            {"link.license.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), pixVal(1.7f))},
            {"link.bar.border", BorderFactory.createEmptyBorder()},
            {"link.source.title", "Fuente: "},
            {"link.source.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(2.04f), 0)},
            {"link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
            {"link.underline.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(1.7f),  pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)), BorderFactory.createMatteBorder(0, 0, pixVal(0.34f), 0, KindleColor.BLACK))}
        };
        // Repeats three keys from the default table with larger size arguments: the excerpt fonts
        // go from 8 to 9 and the open font from 7 to 8. Every other key appears only in the
        // default table.
        CONTENTS_1264x1680_300 = new Object[][] {
            {"xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
            {"xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},
            {"xraycard.open.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8 )}
        };
    }
}
