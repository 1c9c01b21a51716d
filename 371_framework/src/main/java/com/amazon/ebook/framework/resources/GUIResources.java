/*
 * Layout values for feature panels and underbar labels: arrow image names paired with their
 * measured sizes, fixed spacing integers and two fonts from FontCatalog. Every value is built
 * once, when the class initializes, and each getContents call returns that same array.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontCatalog;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.util.ListResourceBundle;

public class GUIResources extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }


    /**
     * These must stay above contents, because static initializers run in textual order and the
     * array reads each name twice: once as the stored value and once to measure its size.
     */
    private static String leftArrowAsset = "Home_Icon_GreyArrowL.gif";
    private static String rightArrowAsset = "Home_Icon_GreyArrowR.gif";
    /**
     * Each before and after arrow takes two entries, the file name and its size, so renaming an
     * asset needs only the field above to change.
     */
    static final Object[][] contents =
    {
        { "overlay_feature_panel.arrow.before.asset.name", leftArrowAsset },
        {
            "overlay_feature_panel.arrow.before.asset.dimension",
            UIImageFactory.getInstance().getImageSize( leftArrowAsset )
        },
        { "overlay_feature_panel.arrow.after.asset.name", rightArrowAsset },
        {
            "overlay_feature_panel.arrow.after.asset.dimension",
            UIImageFactory.getInstance().getImageSize( rightArrowAsset )
        },
        { "multi_feature_panel.height", new Integer( 34 ) },
        { "multi_feature_panel.button.spacing", new Integer( 2 ) },
        { "multi_feature_panel.margin.before", new Integer( 29 ) },
        { "multi_feature_panel.margin.after", new Integer( 29 ) },
        { "text_entry_multi_feature_panel.text.entry.font", FontCatalog.getInstance().getFont(
            279,
            false ) },
        { "underbar_label.text.font.default", FontCatalog.getInstance().getFont( 277, false ) },
        { "underbar_label.underline.and.textbox.offset", new Integer( 2 ) },
        { "underbar_label.cursor.and.textbox.offset", new Integer( 3 ) },
        { "underbar_label.cursor.thickness", new Integer( 5 ) }
    };
}
