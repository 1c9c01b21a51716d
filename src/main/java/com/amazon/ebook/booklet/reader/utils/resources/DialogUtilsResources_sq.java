/*
 * Builds the dialog utilities resource table for this locale variant. The constructor fills the
 * default array with back-button, menu-button, close-button and arrowhead entries, then sets the
 * three resolution arrays to empty ones. Sizes pass through the inherited pixVal before they are
 * stored.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;

import javax.swing.BorderFactory;

public class DialogUtilsResources_sq extends KindleResourceBundle {

    /**
     * Populates the default and per-resolution content arrays.
     */
    public DialogUtilsResources_sq() 
    {
        // The createEmptyBorder arguments run top, left, bottom, right. So the back title's inner
        // border only has a left inset, of 1.02, and the menu icon border only has a right inset,
        // of 13.6. The menu icon is square at 6.7925 by 6.7925 and each arrowhead default is
        // square at 6.79. The menu button itself is 26.21 wide by 21.77 high.
        CONTENTS_DEFAULT 
        = new Object[][] {
            // Button related
            {"button.back.icon.normal", 
                    "/com/amazon/ebook/reader/assets/activity_leftArrow.png"},
            {"button.back.icon.pressed", 
                    "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png"},
            {"button.back.title.border.inner", 
                    BorderFactory.createEmptyBorder(pixVal(0f),
                                                    pixVal(1.02f), 
                                                    pixVal(0f),
                                                    pixVal(0f))},
            {"button.back.title.border.outer",
                new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, 
                                   pixVal(1.02f))},
            {"button.back.label.accessibility", 
                    "15826\u300cb\u00e1ck\u300d"},
            {"button.menu.label",
                    "42915\u300c\u00f4pt\u00ef\u00f5ns\u300d"}, 
            {"button.menu.font", 
                FontCache.getInstance().getFont("56758\u300cd\u00ec\u00e2l\u00f6g\u300d", 
                                  0, 
                                  7)}, 
            {"button.menu.icon.width", 
                new Integer(pixVal(6.7925f))}, 
            {"button.menu.icon.height", 
                new Integer(pixVal(6.7925f))}, 
            {"button.menu.icon.border", 
                BorderFactory.createEmptyBorder(pixVal(0f), 
                                         pixVal(0f), 
                                         pixVal(0f), 
                                         pixVal(13.6f))}, 
            {"button.menu.size", 
                new Dimension(pixVal(26.21f), 
                              pixVal(21.77f))},
            {"button.close.color.background", KindleColor.white},
            {"button.close.color.foreground", KindleColor.black},
            
            
            // Arrowhead related
            { 
                "arrowhead.width.default", 
                new Integer(pixVal(6.79f)) 
            },
            { 
                "arrowhead.height.default", 
                new Integer(pixVal(6.79f)) 
            },
            {
                "arrowhead.xor.gap",
                new Integer(pixVal(5.3f))
            }
        };

        // Empty arrays for all three resolutions, so every key here has only its default value.
        CONTENTS_1072x1448_300 = new Object[0][];
        
        CONTENTS_758x1024_212 = new Object[0][];

        CONTENTS_600x800_167 = new Object[0][];
    }
}
