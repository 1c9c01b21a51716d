package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.util.ListResourceBundle;

/**
 * Italian overlay panel settings. Asset dimensions and fonts are resolved when the class loads,
 * not on each lookup.
 */
public class GUIResources_it extends ListResourceBundle {
    /**
     * Each of these names is used twice below, once as the asset name and once to get its
     * dimension, so the pair never refers to different files.
     */
    static private String beforeArrowAsset = "Home_Icon_GreyArrowL.gif";
    static private String afterArrowAsset = "Home_Icon_GreyArrowR.gif";

    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * A failure inside Rwb or Dvb happens during class initialization, which stops this bundle
     * from loading at all.
     */
    static final Object[][] contents = {
        // graphic asset for the left arrow and its size:
        {"overlay_feature_panel.arrow.before.asset.name", beforeArrowAsset},
        {"overlay_feature_panel.arrow.before.asset.dimension", UIImageFactory.getInstance().getImageSize(beforeArrowAsset)},
        // graphic asset for the right arrow and its size:
        {"overlay_feature_panel.arrow.after.asset.name", afterArrowAsset},
        {"overlay_feature_panel.arrow.after.asset.dimension", UIImageFactory.getInstance().getImageSize(afterArrowAsset)},
        // height of the overlay button panel:
        {"multi_feature_panel.height", new Integer(34)},
        // horizontal gap between two buttons of the overlay button panel:
        {"multi_feature_panel.button.spacing", new Integer(2)},
        // horizontal gap between the left side of the overlay and the left tip of
        // the button bar when a button (e.g. left navigation arrow) is located in that space:
        {"multi_feature_panel.margin.before", new Integer(29)},
        // horizontal gap between the right side of the overlay and the right tip of
        // the button bar when a button is located in that space:
        {"multi_feature_panel.margin.after", new Integer(29)},
        // font of the text input feature:
        {"text_entry_multi_feature_panel.text.entry.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
        // default font of the underbar label:
        {"underbar_label.text.font.default", FontProvider.getInstance().getFontWithAntialias(277, false)},
        // distance between text and the underbar:
        {"underbar_label.underline.and.textbox.offset", new Integer(2)},
        // distance between text and the cursor:
        {"underbar_label.cursor.and.textbox.offset", new Integer(3)},
        // thickness of the cursor
        {"underbar_label.cursor.thickness", new Integer(5)},
};
}
