/*
 * Gives the Dutch labels and the sizes of a header panel with a step label, a back button and a
 * close button, all as one key/value table that the constructor assigns to the inherited
 * CONTENTS_DEFAULT.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

/**
 * The back button's visible text is a single private-use character, so its spoken name comes from
 * the separate accessibility label 'TERUG'.
 */
public class BWHeaderPanelResources_nl extends KindleResourceBundle
{
    /**
     * The close button has a square size of pixVal(25.47f) each way, and its Insets put the same
     * pixVal(10.19f) margin on all four sides.
     */
    public BWHeaderPanelResources_nl()
    {
        // The panel, its top part and the next-action button in the common resources all share the
        // width pixVal(257.43f). The top part is pixVal(20.0f) high inside a panel of
        // pixVal(25.0f).
        CONTENTS_DEFAULT = (new Object[][] {
                { "BWHeaderPanel.size", new Dimension(pixVal(257.43f), pixVal(25.0f)) },
                { "BWHeaderPanel.topPanel.size", new Dimension(pixVal(257.43f), pixVal(20.0f)) },
                { "BWHeaderPanel.topPanel.bottom.verticalstrut.height", new Integer(pixVal(2.0f)) },
                { "BWHeaderPanel.topPanel.margin.horizontalstrut.width", new Integer(pixVal(5.0f)) },
                { "BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12) }, 
                { "BWHeaderPanel.back_button.horizontalstrut.width", new Integer(pixVal(40.0f)) }, 
                { "BWHeaderPanel.header_label.size", new Dimension(pixVal(225.36f), pixVal(26.88f)) }, 

                { "BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f)) }, 

                { "BWHeaderPanel.backButton.size", new Dimension(pixVal(35.6f), pixVal(26.88f)) }, 
                { "BWHeaderPanel.back_button.text", "\uf851" }, 
                { "BWHeaderPanel.back_button.accessibility.label", "TERUG" }, 
                { "BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13) }, 

                { "BWHeaderPanel.close_button.accessibility.label", "SLUITEN" }, 
                { "BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) }, 
                { "BWHeaderPanel.close_button.margin", new Insets(pixVal(10.19f),pixVal(10.19f),pixVal(10.19f),pixVal(10.19f)) }, 
        });
    }
}
