/*
 * Fills a French-language resource table for dialog buttons and arrowheads: icon paths, labels,
 * borders, a font, colors and sizes, each stored as a key and value pair. The constructor sets
 * every table when the bundle is built, so each inherited pixVal call runs once, at construction.
 * Only the default table holds entries; the three resolution-named tables are left empty.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class DialogUtilsResources_fr extends KindleResourceBundle
{
    public DialogUtilsResources_fr()
    {
        // Each inner array is one key followed by its value; sizes go through pixVal before being
        // wrapped as Integer, Dimension or border insets.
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
                "button.back.label.accessibility", "retour"
            }, {
                "button.menu.label", "options"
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
        // Zero-length arrays, so these three tables add no entries of their own.
        CONTENTS_1072x1448_300 = (new Object[0][]);
        CONTENTS_758x1024_212 = (new Object[0][]);
        CONTENTS_600x800_167 = (new Object[0][]);
    }
}
