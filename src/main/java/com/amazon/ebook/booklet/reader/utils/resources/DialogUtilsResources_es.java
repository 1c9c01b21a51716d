/*
 * Supplies Spanish dialog resources as key-value rows: back and menu button icons, borders, labels
 * and sizes, close-button colors, and arrowhead dimensions. The constructor fills tables inherited
 * from KindleResourceBundle, and only the default table receives entries.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class DialogUtilsResources_es extends KindleResourceBundle
{
    public DialogUtilsResources_es()
    {
        // Each row pairs a string key with one value: an asset path, a border, a font, a color, an
        // Integer or a Dimension. Float measurements go through the inherited pixVal, and its int
        // results build these objects, so each size is computed once, when the bundle is
        // constructed.
        CONTENTS_DEFAULT = (new Object[][] {
            /**
            * Back Button on most dialogs
            */
            { "button.back.icon.normal", "/com/amazon/ebook/reader/assets/activity_leftArrow.png"},
            { "button.back.icon.pressed", "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"},
            { "button.back.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(1.02f), pixVal(0f), pixVal(0f)) },
            { "button.back.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f)) },
            { "button.back.label.accessibility", "atr\u00e1s" },

            { "button.menu.label", "opciones" },
            { "button.menu.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) },
            { "button.menu.icon.width", new Integer(pixVal(6.7925f)) },
            { "button.menu.icon.height", new Integer(pixVal(6.7925f)) },
            { "button.menu.icon.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(13.6f)) },
            { "button.menu.size", new Dimension(pixVal(26.21f), pixVal(21.77f)) },

            // Close Dialog Button
            { "button.close.color.background", KindleColor.white },
            { "button.close.color.foreground", KindleColor.black },

            { "arrowhead.width.default", new Integer(pixVal(6.79f)) },
            { "arrowhead.height.default", new Integer(pixVal(6.79f)) },
            { "arrowhead.xor.gap", new Integer(pixVal(5.3f)) },
        });

        // This table is empty, as are the two below, so every key in this bundle is defined only
        // in the default table.
        CONTENTS_1072x1448_300 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

    }
}
