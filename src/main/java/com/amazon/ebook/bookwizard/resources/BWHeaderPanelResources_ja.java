/*
 * Supplies the Japanese sizes, fonts, border and labels for the book wizard header with its back
 * and close buttons. They are set once in the constructor through the inherited CONTENTS_DEFAULT
 * table, with pixVal turning each float figure into an int.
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
 * Header panel resources for Japanese locale
 */
public class BWHeaderPanelResources_ja extends KindleResourceBundle {
    public BWHeaderPanelResources_ja() {
        // The 257.43 width matches NextAction.button.dim in BWCommonResources_ja, and the GRAY_06
        // pixVal(0.7f) line border repeats the outer line of that button's border. The back
        // button's text is a single private-use character, so its accessibility label carries the
        // readable word 戻る. The close button has no text key, only a label, a 25.47 square size
        // and an equal 10.19 margin on all four sides.
        CONTENTS_DEFAULT = new Object[][] {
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
                { "BWHeaderPanel.back_button.accessibility.label", "戻る" },

                { "BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13) },

                { "BWHeaderPanel.close_button.accessibility.label", "閉じる" },
                { "BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) },  
                { "BWHeaderPanel.close_button.margin", new Insets(pixVal(10.19f), pixVal(10.19f), pixVal(10.19f), pixVal(10.19f)) }};
       
    }
}
