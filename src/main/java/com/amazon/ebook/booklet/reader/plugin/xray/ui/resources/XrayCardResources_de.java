/*
 * Supplies the German strings, fonts, borders, insets, margins and paddings used to build an X‑Ray
 * card, as key/value pairs stored in tables declared by the KindleResourceBundle parent. The
 * constructor fills two inherited tables: CONTENTS_DEFAULT with every entry, and
 * CONTENTS_1264x1680_300 with replacement values for three font keys. Pixel sizes are not written
 * as literals but passed through pixVal, so borders, margins and insets are computed from float
 * arguments when the bundle is built.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Values are held as plain objects (String, Integer, Float, Font, Border, Insets). A reader of a
 * key gets back the type it was stored with and has to cast to it: for example,
 * xraycard.margin.small is an Integer, while the open-button paddings are Floats.
 */
public class XrayCardResources_de extends KindleResourceBundle
{

    /**
     * Builds both tables eagerly, so every FontCache lookup, BorderFactory call and pixVal
     * conversion runs once here. Each key appears once per table. The resolution table raises the
     * size argument by one for the excerpt fonts (8 to 9, plain and bold) and the open font (7 to
     * 8), leaving the style argument unchanged. Keys absent from it, such as link.font, appear
     * only in the default table. link.underline.border wraps the same bottom matte line used by
     * xraycard.link.underline.border inside empty padding.
     */
    public XrayCardResources_de()
    {
        /** Contents for default resolution */
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "xraycard.name", "X‑Ray"
            }, {
                "xraycard.priority", new Integer(25)
            }, {
                "xraycard.nodef", "X‑Ray nicht gefunden"
            }, {
                "xraycard.fulllaunch.open", "X‑Ray öffnen"
            }, {
                "xraycard.linkbar.wikipedia.open.displaytext", "Vollständiger Wikipedia-Artikel"
            }, {
                "xraycard.linkbar.cc.license.text", "Unterliegt einer Creative Commons-Lizenz"
            }, {
                "xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/deed.de"
            }, {
                "xraycard.linkbar.shelfari.open.displaytext", "Mehr dazu bei Shelfari"
            }, {
                "xraycard.open.text", "X‑Ray öffnen▶"
            }, {
                "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 7)
            }, {
                "xraycard.link.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK)
            }, {
                "xraycard.open.button.padding.left", new Float(0.01953125)
            }, {
                "xraycard.open.button.padding.right", new Float(0.01953125)
            }, {
                "xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125)
            }, {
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
            }, {
                "xraycard.excerpt.lquote", "„"
            }, {
                "xraycard.excerpt.rquote", "“"
            }, {
                "xraycard.excerpt.fontfamily", "Serif"
            }, {
                "xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 8)
            }, {
                "xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 8)
            }, {
                "creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"
            }, {
                "link.license.border", BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(1.7F), pixVal(1.7F))
            }, {
                "link.bar.border", BorderFactory.createEmptyBorder()
            }, {
                "link.source.title", "Quelle: "
            }, {
                "link.source.border", BorderFactory.createEmptyBorder(pixVal(1.7F), 0, pixVal(2.04F), 0)
            }, {
                "link.font", FontCache.getInstance().getFont("dialog", 0, 6)
            }, {
                "link.underline.border", BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(pixVal(1.7F), pixVal(1.7F), pixVal(1.7F), pixVal(1.7F)), BorderFactory.createMatteBorder(0, 0, pixVal(0.34F), 0, KindleColor.BLACK))
            }

        });

        /** Resolutions contents overrides */
        CONTENTS_1264x1680_300 = new Object[][] {
             { "xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", 0, 9) }
            ,{ "xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", 1, 9) }
            , {
                "xraycard.open.font", FontCache.getInstance().getFont("dialog", 1, 8)
            }
        };
    }
}
