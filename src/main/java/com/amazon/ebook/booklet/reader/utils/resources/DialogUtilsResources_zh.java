/*
 * Supplies the Chinese-language table of dialog resources: back-button icon paths and title
 * borders, the accessibility and menu labels, the menu font and sizes, close-button colours and
 * arrowhead dimensions, all filled in by the constructor.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class DialogUtilsResources_zh extends KindleResourceBundle {

    /**
     * Every table is assigned here, so the resources exist only once an instance is built; each
     * size passes through the inherited pixVal before it is stored.
     */
    public DialogUtilsResources_zh()
    {
        // Each row pairs a key with its value; BorderFactory.createEmptyBorder takes top, left,
        // bottom and right, so the back title gets only a left inset and the menu icon only a
        // right one.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "button.back.icon.normal", "/com/amazon/ebook/reader/assets/activity_leftArrow.png"
            }, {
                "button.back.icon.pressed", "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"
            }, {
                "button.back.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(1.02F), pixVal(0.0F), pixVal(0.0F))
            }, {
                "button.back.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02F))
            }, {
                "button.back.label.accessibility", "后退"
            }, {
                "button.menu.label", "选项"
            }, {
                "button.menu.font", FontCache.getInstance().getFont("dialog", 0, 7)
            }, {
                "button.menu.icon.width", new Integer(pixVal(6.7925F))
            }, {
                "button.menu.icon.height", new Integer(pixVal(6.7925F))
            }, {
                "button.menu.icon.border", BorderFactory.createEmptyBorder(pixVal(0.0F), pixVal(0.0F), pixVal(0.0F), pixVal(13.6F))
            }, {
                "button.menu.size", new Dimension(pixVal(26.21F), pixVal(21.77F))
            }, {
                "button.close.color.background", KindleColor.white
            }, {
                "button.close.color.foreground", KindleColor.black
            }, {
                "arrowhead.width.default", new Integer(pixVal(6.79F))
            }, {
                "arrowhead.height.default", new Integer(pixVal(6.79F))
            }, {
                "arrowhead.xor.gap", new Integer(pixVal(5.3F))
            }
        });
        // The three resolution tables are empty arrays, so they add no rows of their own.
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
