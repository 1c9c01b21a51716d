/*
 * Portuguese-locale resources for a spinner control: arrow image names with their sizes, a font
 * and spacing values. The sizes come from the UIImageFactory singleton and the font from the
 * FontProvider singleton while the class initializes. Loading this bundle therefore runs those
 * lookups once.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Insets;
import java.util.ListResourceBundle;

public class GUIFoundationSpinnerResources_pt extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * The image names are assigned before contents because static initializers run in textual
     * order. If they were moved below it, contents would see null for both names.
     */
    private static String TOP_ARROW_IMAGE = "Time_Date_TopArrow.gif";
    private static String BOTTOM_ARROW_IMAGE = "Time_Date_BottomArrow.gif";
    
    /**
     * Insets take top, left, bottom, right, so the box gets 1 at the top, 2 on each side and 0 at
     * the bottom.
     */
    static Object[][] contents = {
        {"spinner.arrow.top.asset.name", TOP_ARROW_IMAGE},
        {"spinner.arrow.top.asset.dimension", UIImageFactory.getInstance().getImageSize(TOP_ARROW_IMAGE)},
        {"spinner.arrow.top.and.box.spacing", new Integer(2)},
        {"spinner.arrow.bottom.asset.name", BOTTOM_ARROW_IMAGE},
        {"spinner.arrow.bottom.asset.dimension", UIImageFactory.getInstance().getImageSize(BOTTOM_ARROW_IMAGE)},
        {"spinner.arrow.bottom.and.box.spacing", new Integer(2)},
        {"spinner.text.font.default", FontProvider.getInstance().getFontWithAntialias(277, false)},
        {"spinner.underline.and.box.offset", new Integer(1)},
        {"spinner.cursor.and.box.offset", new Integer(2)},
        {"spinner.cursor.thickness", new Integer(5)},
        {"spinner.box.border.thickness", new Integer(1)},
        {"spinner.box.insets", new Insets(1, 2, 0, 2)}        
    };
}
