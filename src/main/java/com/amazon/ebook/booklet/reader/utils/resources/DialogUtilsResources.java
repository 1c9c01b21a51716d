/*
 * Supplies default dialog-button and arrowhead resources as a KindleResourceBundle: icon paths,
 * borders, a font, sizes, colors and an accessibility label.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class DialogUtilsResources extends KindleResourceBundle {
    
    public DialogUtilsResources() {
        // Sizes pass through pixVal, and the borders, font and dimensions are built once, each
        // time the bundle is constructed.
        CONTENTS_DEFAULT = new Object[][]{{"button.back.icon.normal", "/com/amazon/ebook/reader/assets/activity_leftArrow.png"},
                {"button.back.icon.pressed", "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"},
                {"button.back.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(1.02f), pixVal(0f), pixVal(0f))},
                {"button.back.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f))},
                {"button.back.label.accessibility", "back"}, 
                {"button.menu.label", "options"},
                {"button.menu.font", FontCache.getInstance().getFont("dialog", 0, 7)},
                {"button.menu.icon.width", new Integer(pixVal(6.7925f))},
                {"button.menu.icon.height", new Integer(pixVal(6.7925f))},
                {"button.menu.icon.border", BorderFactory.createEmptyBorder(pixVal(0f), pixVal(0f), pixVal(0f), pixVal(13.6f))},
                {"button.menu.size", new Dimension(pixVal(26.21f), pixVal(21.77f))},
                {"button.close.color.background", KindleColor.white},
                {"button.close.color.foreground", KindleColor.black},
                {"arrowhead.width.default", new Integer(pixVal(6.79f))},
                {"arrowhead.height.default", new Integer(pixVal(6.79f))},
                {"arrowhead.xor.gap", new Integer(pixVal(5.3f))}
        };
        
        // The three resolution tables are set empty, so they add no entries of their own.
        CONTENTS_1072x1448_300 = new Object[][]{};
        CONTENTS_758x1024_212 = new Object[][]{};
        CONTENTS_600x800_167 = new Object[][]{};
    }

}
