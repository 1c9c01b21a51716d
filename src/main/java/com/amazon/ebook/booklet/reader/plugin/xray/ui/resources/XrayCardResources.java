/*
 * Supplies the X-Ray card's strings, fonts, borders, margins and insets as key/value pairs for a
 * KindleResourceBundle. The constructor fills two inherited tables: a default table with every key
 * and a table for the 1264x1680_300 slot, which repeats three font keys from the default table at
 * one point larger. Each value is built once, when the bundle is constructed.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class XrayCardResources extends KindleResourceBundle {

    public XrayCardResources() {
        // Fonts come from FontCache, and border widths, margins and insets pass their measurements
        // through pixVal. Margins are boxed as Integer so that ResourceLoader.getInt can unbox
        // them, while the open-button padding entries are Float, which getInt's cast cannot read.
        // In the compound link underline, the empty padding border is the outer one and the matte
        // bottom line is the inner one.
        Object[][] whatever = new Object[][]{
                {"xraycard.name", "X-Ray"},
                {"xraycard.priority", new Integer(25)},

                // Strings
                {"xraycard.nodef", "No X-Ray Found"},
                {"xraycard.fulllaunch.open", "Open X-Ray"},
                {"xraycard.linkbar.wikipedia.open.displaytext", "Full Wikipedia Article"},
                {"xraycard.linkbar.cc.license.text", "Subject to a Creative Commons License"},
                {"xraycard.linkbar.cc.license.url", "http://creativecommons.org/licenses/by-sa/3.0/"},
                {"xraycard.linkbar.shelfari.open.displaytext", "More on Shelfari"},
                {"xraycard.open.text", "Open X-Ray \u25B6"},

                // Fonts
                {"xraycard.open.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 7)},
                {"xraycard.link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},

                // Misc
                {"xraycard.link.underline.border", BorderFactory.createMatteBorder(0, 0, pixVal(.34f), 0, KindleColor.BLACK)},
                {"xraycard.open.button.padding.left", new Float(0.01953125)},
                {"xraycard.open.button.padding.right", new Float(0.01953125)},
                {"xraycard.open.button.padding.whitespace.bottom", new Float(0.0126953125)},
                {"xraycard.open.button.border", BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f))},
                {"xraycard.margin.small", new Integer(pixVal(3.4f))},
                {"xraycard.margin.medium", new Integer(pixVal(16.8f))},
                {"xraycard.margin.large", new Integer(pixVal(10.19f))},
                {"xraycard.scrolling.repeated.height", new Integer(pixVal(15f))},
                {"select.insets", new Insets(pixVal(8.49f), pixVal(8.49f), pixVal(8.49f), pixVal(8.49f))},

                // Excerpt things
                {"xraycard.excerpt.lquote", "\u201C"},
                {"xraycard.excerpt.rquote", "\u201D"},
                {"xraycard.excerpt.fontfamily", "Serif"},
                {"xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 8)},
                {"xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},

                // Link bar things
                {"creative.common.license.icon", "/com/amazon/ebook/reader/assets/xray/ic_cc_license.png"},
                {"link.license.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(1.7f), pixVal(1.7f))},
                {"link.bar.border", BorderFactory.createEmptyBorder()},
                {"link.source.title", "Source: "},
                {"link.source.border", BorderFactory.createEmptyBorder(pixVal(1.7f), 0, pixVal(2.04f), 0)},
                {"link.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 6)},
                {"link.underline.border",
                    BorderFactory.createCompoundBorder(
                            BorderFactory.createEmptyBorder(pixVal(1.7f), pixVal(1.7f), pixVal(1.7f), pixVal(1.7f)),
                            BorderFactory.createMatteBorder(0, 0, pixVal(.34f), 0, KindleColor.BLACK)
                            )},
        };
        // Stores the table in the inherited CONTENTS_DEFAULT field; the local variable plays no
        // other role.
        CONTENTS_DEFAULT = whatever;

        // Excerpt fonts go from 8 to 9 points and the open font from 7 to 8; every other key
        // appears only in the default table.
        CONTENTS_1264x1680_300 = new Object[][]{
                {"xraycard.excerpt.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 9)},
                {"xraycard.excerpt.font.bold", FontCache.getInstance().getFont("dialog", Font.BOLD, 9)},

                {"xraycard.open.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 8)},
        };

    }

}
