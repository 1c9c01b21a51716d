/*
 * Supplies Italian values for a header bar: its overall and top-row sizes, strut widths and
 * heights, step and back-button fonts, outer border, and the back and close buttons with their
 * sizes, margin and accessibility labels. Sizes pass through the inherited pixVal.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * Declares no members; the content is the inherited CONTENTS_DEFAULT table.
 */
public class BWHeaderPanelResources_it extends KindleResourceBundle
{

    /**
     * Builds every value once, at construction.
     */
    public BWHeaderPanelResources_it()
    {
        // BWHeaderPanel.size is pixVal(257.43F) wide, the same width as NextAction.button.dim in
        // BWCommonResources_it. Its border matches that button's outer GRAY_06 line of
        // pixVal(0.7F), so the two stay aligned only if they are edited together. The close button
        // margin uses one value on all four sides.
        CONTENTS_DEFAULT = (new Object[][] {
            {
                "BWHeaderPanel.size", new Dimension(pixVal(257.43F), pixVal(25F))
            }, {
                "BWHeaderPanel.topPanel.size", new Dimension(pixVal(257.43F), pixVal(20F))
            }, {
                "BWHeaderPanel.topPanel.bottom.verticalstrut.height", Integer.valueOf(pixVal(2.0F))
            }, {
                "BWHeaderPanel.topPanel.margin.horizontalstrut.width", Integer.valueOf(pixVal(5F))
            }, {
                "BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", 1, 12)
            }, {
                "BWHeaderPanel.back_button.horizontalstrut.width", Integer.valueOf(pixVal(40F))
            }, {
                "BWHeaderPanel.header_label.size", new Dimension(pixVal(225.36F), pixVal(26.88F))
            }, {
                "BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7F))
            }, {
                "BWHeaderPanel.backButton.size", new Dimension(pixVal(35.6F), pixVal(26.88F))
            }, {
                "BWHeaderPanel.back_button.text", "\uF851"
            }, {
                "BWHeaderPanel.back_button.accessibility.label", "INDIETRO"
            }, {
                "BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", 1, 13)
            }, {
                "BWHeaderPanel.close_button.accessibility.label", "CHIUDI"
            }, {
                "BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47F), pixVal(25.47F))
            }, {
                "BWHeaderPanel.close_button.margin", new Insets(pixVal(10.19F), pixVal(10.19F), pixVal(10.19F), pixVal(10.19F))
            }
        });
    }
}
