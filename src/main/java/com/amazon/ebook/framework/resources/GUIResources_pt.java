/*
 * Portuguese-locale resources for feature panels and underbar labels: arrow image names with sizes
 * measured by UIImageFactory, fonts from FontProvider, and layout integers. All values are built
 * once when the class initializes. Every lookup through getContents then returns those same
 * objects.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.util.ListResourceBundle;

public class GUIResources_pt extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Declared ahead of contents because static fields initialize in textual order. The name rows
     * and size lookups read these fields during that step.
     */
    private static String ARROW_BEFORE_IMAGE = "Home_Icon_GreyArrowL.gif";
    private static String ARROW_AFTER_IMAGE = "Home_Icon_GreyArrowR.gif";
    
    /**
     * Each asset name row is paired with a dimension row computed from the same field. Renaming an
     * image in that field updates both rows together.
     */
    static final Object[][] contents = {
        { "overlay_feature_panel.arrow.before.asset.name",
            ARROW_BEFORE_IMAGE },
        { "overlay_feature_panel.arrow.before.asset.dimension",
                UIImageFactory.getInstance().getImageSize(ARROW_BEFORE_IMAGE) },    
        { "overlay_feature_panel.arrow.after.asset.name",
            ARROW_AFTER_IMAGE },
        { "overlay_feature_panel.arrow.after.asset.dimension",
                UIImageFactory.getInstance().getImageSize(ARROW_AFTER_IMAGE) },        
        
        { "multi_feature_panel.height", new Integer(34) },
        { "multi_feature_panel.button.spacing", new Integer(2) },
        { "multi_feature_panel.margin.before", new Integer(29) },
        { "multi_feature_panel.margin.after", new Integer(29) },
        
        { "text_entry_multi_feature_panel.text.entry.font",
              FontProvider.getInstance().getFontWithAntialias(279, false) },
        
        { "underbar_label.text.font.default",
            FontProvider.getInstance().getFontWithAntialias(277, false) },
        { "underbar_label.underline.and.textbox.offset", new Integer(2) },
        { "underbar_label.cursor.and.textbox.offset", new Integer(3) },
        { "underbar_label.cursor.thickness", new Integer (5)}
        
    };
    
}
