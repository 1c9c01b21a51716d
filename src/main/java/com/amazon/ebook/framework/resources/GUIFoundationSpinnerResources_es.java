/*
 * Layout, font and arrow-image settings for a spinner widget in the Spanish locale. The two arrow
 * image names are kept in static fields. Each name is published under its asset-name key and also
 * passed to UIImageFactory, which supplies that image's size for the matching dimension key. These
 * lookups and the font lookup all run once, while the class is initialized.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Insets;
import java.util.ListResourceBundle;

public class GUIFoundationSpinnerResources_es extends ListResourceBundle
{
    
    /**
     * Must stay declared above contents, because the contents initializer reads this field while
     * the class is being initialized.
     */
    private static String topArrowAsset = "Time_Date_TopArrow.gif";
    private static String bottomArrowAsset = "Time_Date_BottomArrow.gif";

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The image sizes and the font are fetched once, the first time this class loads, and the same
     * objects then serve every lookup. Insets(1, 2, 0, 2) is top, left, bottom, right.
     */
    static Object[][] contents = { { "spinner.arrow.top.asset.name", topArrowAsset },
            { "spinner.arrow.top.asset.dimension", UIImageFactory.getInstance().getImageSize(topArrowAsset) },
            { "spinner.arrow.top.and.box.spacing", new Integer(2) },

            { "spinner.arrow.bottom.asset.name", bottomArrowAsset },
            { "spinner.arrow.bottom.asset.dimension",
                    UIImageFactory.getInstance().getImageSize(bottomArrowAsset) },
            { "spinner.arrow.bottom.and.box.spacing", new Integer(2) },
            { "spinner.text.font.default", FontProvider.getInstance().getFontWithAntialias(277, false) },
            { "spinner.underline.and.box.offset", new Integer(1) },
            { "spinner.cursor.and.box.offset", new Integer(2) },
            { "spinner.cursor.thickness", new Integer(5) },
            { "spinner.box.border.thickness", new Integer(1) },

            { "spinner.box.insets", new Insets(1, 2, 0, 2) } };
}
