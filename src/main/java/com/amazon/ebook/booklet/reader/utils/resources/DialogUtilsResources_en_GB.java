/*
 * Supplies British English values for the back, menu and close buttons and the arrowheads that
 * dialogs use, each keyed by a dotted string. The constructor fills the inherited default table
 * with icon paths, labels, colours, a font, borders and sizes, and sets the three resolution-named
 * tables to empty arrays.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class DialogUtilsResources_en_GB extends KindleResourceBundle {
    public DialogUtilsResources_en_GB() {
        // Each row pairs a key with its value. Sizes pass through the inherited pixVal, whose int
        // results feed the Swing borders and Dimension, and are boxed as Integer so they fit the
        // Object table. The menu icon's width and height share one value, so the icon is square.
        CONTENTS_DEFAULT = new Object[][]{
                {"button.back.icon.normal", "/com/amazon/ebook/reader/assets/activity_leftArrow.png"},
                {"button.back.icon.pressed", "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"},
                {"button.back.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(1.02F), pixVal(0.0F), pixVal(0.0F))},
                {"button.back.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02F))},
                {"button.back.label.accessibility", "back"},
                {"button.menu.label", "options"},
                {"button.menu.font", FontCache.getInstance().getFont("dialog", 0, 7)},
                {"button.menu.icon.width", new Integer(pixVal(6.7925F))},
                {"button.menu.icon.height", new Integer(pixVal(6.7925F))},
                {"button.menu.icon.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(13.6F))},
                {"button.menu.size", new Dimension(pixVal(26.21F), pixVal(21.77F))},
                {"button.close.color.background", KindleColor.white},
                {"button.close.color.foreground", KindleColor.black},
                {"arrowhead.width.default", new Integer(pixVal(6.79F))},
                {"arrowhead.height.default", new Integer(pixVal(6.79F))},
                {"arrowhead.xor.gap", new Integer(pixVal(5.3F))}
        };
        // These are empty rather than null, so they hold no rows.
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
