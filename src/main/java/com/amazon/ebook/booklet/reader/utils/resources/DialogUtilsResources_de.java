/*
 * Supplies German-locale values for dialog controls as key/value rows: icon resource paths for a
 * back button, borders, the German back-button accessibility label and menu label, a font, icon
 * sizes, colors and arrowhead dimensions. All rows go into the default table built in the
 * constructor, while the three resolution-named tables are set to empty arrays.
 */
package com.amazon.ebook.booklet.reader.utils.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.agui.swing.plaf.kindle.FragmentBorder;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;

public class DialogUtilsResources_de
    extends KindleResourceBundle
{
    /**
     * Constructor
     */
    public DialogUtilsResources_de()
    {
        // Each row pairs a string key with a value object; sizes pass through the inherited pixVal
        // before being boxed or wrapped, and the menu font is fetched from the shared FontCache
        // each time this constructor runs.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "button.back.icon.normal", "/com/amazon/ebook/reader/assets/activity_leftArrow.png" },
            { "button.back.icon.pressed", "/com/amazon/ebook/reader/assets/activity_leftArrow_XOR.png" },
            { "button.back.title.border.inner", BorderFactory.createEmptyBorder(pixVal(0), pixVal(1.02f), pixVal(0), pixVal(0)) },
            { "button.back.title.border.outer", new FragmentBorder(KindleColor.black, FragmentBorder.BOTTOM, pixVal(1.02f)) },
            { "button.back.label.accessibility", "Zurück" }, //NORES
            { "button.menu.label", "Optionen" }, //NORES
            { "button.menu.font", FontCache.getInstance().getFont("dialog", Font.PLAIN, 7) }, //NORES
            { "button.menu.icon.width", new Integer(pixVal(6.7925f)) },
            { "button.menu.icon.height",  new Integer(pixVal(6.7925f)) },
            { "button.menu.icon.border", BorderFactory.createEmptyBorder(pixVal(0), pixVal(0), pixVal(0), pixVal(13.6f)) },
            { "button.menu.size", new Dimension(pixVal(26.21f), pixVal(21.77f)) },
            { "button.close.color.background", KindleColor.white },
            { "button.close.color.foreground", KindleColor.black },
            { "arrowhead.width.default", new Integer(pixVal(6.79f)) },
            { "arrowhead.height.default",  new Integer(pixVal(6.79f)) },
            { "arrowhead.xor.gap",  new Integer(pixVal(5.3f)) },
        };
        // Empty rather than null, so these tables hold no rows for this locale.
        CONTENTS_1072x1448_300 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_600x800_167 = new Object[0][];
    }
}
