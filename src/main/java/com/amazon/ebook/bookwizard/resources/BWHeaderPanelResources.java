/*
 * Holds the sizes, struts, fonts, border and labels for the wizard header panel, with entries for
 * its top panel, step label, back button and close button. Each float size goes through the
 * inherited pixVal, and each font is fetched from FontCache, at the moment the bundle is
 * constructed.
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
 * Resource bundle for the BWHeaderPanel
 */
public class BWHeaderPanelResources extends KindleResourceBundle
{
    /**
     * Values are created here, so each new instance makes its own Dimension, Insets and border
     * objects.
     */
    public BWHeaderPanelResources () {
        // The back button's text entry is one escaped character, while its accessibility label is
        // the word BACK. The close button has a size, margin and label here but no text entry.
        CONTENTS_DEFAULT = new Object[][] {
            {"BWHeaderPanel.size", new Dimension(pixVal(257.43f), pixVal(25f))},
            {"BWHeaderPanel.topPanel.size", new Dimension(pixVal(257.43f), pixVal(20f))},
            {"BWHeaderPanel.topPanel.bottom.verticalstrut.height", new Integer(pixVal(2f))},
            {"BWHeaderPanel.topPanel.margin.horizontalstrut.width", new Integer(pixVal(5f))},
            {"BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12)},
            {"BWHeaderPanel.back_button.horizontalstrut.width", new Integer(pixVal(40f))},
            {"BWHeaderPanel.header_label.size", new Dimension(pixVal(225.36f), pixVal(26.88f))},
            {"BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.70f))},
            {"BWHeaderPanel.backButton.size", new Dimension(pixVal(35.60f), pixVal(26.88f))},
            {"BWHeaderPanel.back_button.text", "\uF851"},
            {"BWHeaderPanel.back_button.accessibility.label", "BACK"},
            {"BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13)},
            {"BWHeaderPanel.close_button.accessibility.label", "CLOSE"},
            {"BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47f), pixVal(25.47f))},
            {"BWHeaderPanel.close_button.margin", new Insets(pixVal(10.19f), pixVal(10.19f), pixVal(10.19f), pixVal(10.19f))},
        };
    }
}
