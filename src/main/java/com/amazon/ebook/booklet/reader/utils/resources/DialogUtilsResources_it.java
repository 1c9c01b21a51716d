/*
 * Supplies Italian-language dialog resources as a key-value table: back and menu button icons,
 * borders, labels, font and sizes, close button colors and arrowhead dimensions. The constructor
 * fills the default table and leaves the three resolution-keyed tables empty.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class DialogUtilsResources_it extends KindleResourceBundle {
    public DialogUtilsResources_it() {
        // Each entry is a two-element array of key and value. Lengths go through pixVal before
        // being stored, and integer sizes are boxed as Integer objects. The menu label and the
        // back accessibility label are the only translated strings.
        this.CONTENTS_DEFAULT = new Object[][]{new Object[]{"button.back.icon.normal", "/com/amazon/ebook/reader/assets/activity_leftArrow.png"}, new Object[]{"button.back.icon.pressed", "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"}, new Object[]{"button.back.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(1.02f), pixVal(0.0f), pixVal(0.0f))}, new Object[]{"button.back.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))}, new Object[]{"button.back.label.accessibility", "indietro"}, new Object[]{"button.menu.label", "opzioni"}, new Object[]{"button.menu.font", FontCache.getInstance().getFont("dialog", 0, 7)}, new Object[]{"button.menu.icon.width", new Integer(pixVal(6.7925f))}, new Object[]{"button.menu.icon.height", new Integer(pixVal(6.7925f))}, new Object[]{"button.menu.icon.border", BorderFactory.createEmptyBorder(pixVal(0.0f), pixVal(0.0f), pixVal(0.0f), pixVal(13.6f))}, new Object[]{"button.menu.size", new Dimension(pixVal(26.21f), pixVal(21.77f))}, new Object[]{"button.close.color.background", KindleColor.white}, new Object[]{"button.close.color.foreground", KindleColor.black}, new Object[]{"arrowhead.width.default", new Integer(pixVal(6.79f))}, new Object[]{"arrowhead.height.default", new Integer(pixVal(6.79f))}, new Object[]{"arrowhead.xor.gap", new Integer(pixVal(5.3f))}};
        // These tables are empty, so these resolutions add no entries of their own.
        this.CONTENTS_1072x1448_300 = new Object[0][];
        this.CONTENTS_758x1024_212 = new Object[0][];
        this.CONTENTS_600x800_167 = new Object[0][];
    }
}
