/*
 * Builds the Russian table of sizes, fonts, borders and labels for the Book Wizard header panel
 * and its back and close buttons, filling the inherited CONTENTS_DEFAULT field in the constructor.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class BWHeaderPanelResources_ru extends KindleResourceBundle
{

    /**
     * Creates a new instance of BWHeaderPanelResources
     */
    public BWHeaderPanelResources_ru()
    {
        // The whole panel is 257.43 by 25, and its top part keeps the same width at a height of
        // 20. The back button text is a single private use character drawn in the bold 13 point
        // font, so its accessibility label gives the readable name. The close button margin is
        // 10.19 on all four sides.
        CONTENTS_DEFAULT = new Object[][]
        {
            { "BWHeaderPanel.size", new Dimension(pixVal(257.43f), pixVal(25f)) },

            { "BWHeaderPanel.topPanel.size", new Dimension(pixVal(257.43f), pixVal(20f)) },
            { "BWHeaderPanel.topPanel.bottom.verticalstrut.height", new Integer(pixVal(2f)) },
            { "BWHeaderPanel.topPanel.margin.horizontalstrut.width", new Integer(pixVal(5f)) },
            { "BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12) },
            { "BWHeaderPanel.back_button.horizontalstrut.width", new Integer(pixVal(40f)) },

            { "BWHeaderPanel.header_label.size", new Dimension(pixVal(225.36f), pixVal(26.88f)) },
            { "BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f)) },
            { "BWHeaderPanel.backButton.size", new Dimension(pixVal(35.6f), pixVal(26.88f)) },
            { "BWHeaderPanel.back_button.text", "\uf851" },
            { "BWHeaderPanel.back_button.accessibility.label", "НАЗАД" },
            { "BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13) },
            { "BWHeaderPanel.close_button.accessibility.label", "ЗАКРЫТЬ" },
            { "BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) },
            { "BWHeaderPanel.close_button.margin", new Insets(
        		    pixVal(10.19f),pixVal(10.19f),pixVal(10.19f),pixVal(10.19f)
                    )
            }
        };
    }

}
