/*
 * Spanish-locale layout values for overlay and multi-feature panels and for underbar labels. Two
 * arrow image names are published, and their sizes are looked up from UIImageFactory. Two fonts
 * come from FontProvider, with ids 279 and 277. All of these lookups run once, when the class is
 * initialized.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.util.ListResourceBundle;

public class GUIResources_es extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * These two static fields must stay declared above contents, because its initializer reads
     * them to publish the names and to ask UIImageFactory for each image's size.
     */
    private static String beforeArrowAsset = "Home_Icon_GreyArrowL.gif";
    private static String afterArrowAsset = "Home_Icon_GreyArrowR.gif";
    
    /**
     * The margins before and after the multi-feature panel are both 29, so the buttons are inset
     * equally on both sides. The underbar label's underline offset is 2 and its cursor offset is 3
     * from the text box.
     */
    final static Object[][] contents = { 
            {"overlay_feature_panel.arrow.before.asset.name", beforeArrowAsset },
            {"overlay_feature_panel.arrow.before.asset.dimension", UIImageFactory.getInstance().getImageSize(beforeArrowAsset) },
            {"overlay_feature_panel.arrow.after.asset.name", afterArrowAsset },
            {"overlay_feature_panel.arrow.after.asset.dimension", UIImageFactory.getInstance().getImageSize(afterArrowAsset) },
            {"multi_feature_panel.height", new Integer(34) },
            {"multi_feature_panel.button.spacing", new Integer(2) },
            {"multi_feature_panel.margin.before", new Integer(29) },
            {"multi_feature_panel.margin.after", new Integer(29) },
            {"text_entry_multi_feature_panel.text.entry.font", FontProvider.getInstance().getFontWithAntialias(279, false) },
            {"underbar_label.text.font.default", FontProvider.getInstance().getFontWithAntialias(277, false) },
            {"underbar_label.underline.and.textbox.offset", new Integer(2) },
            {"underbar_label.cursor.and.textbox.offset", new Integer(3) },
            {"underbar_label.cursor.thickness", new Integer(5) }
        };
}
