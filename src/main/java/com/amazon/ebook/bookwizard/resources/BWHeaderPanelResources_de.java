/*
 * Provides German sizes, struts, fonts, a border and accessibility labels for the wizard's header
 * bar and its back and close buttons. All of them are held in one key/value table assigned in the
 * constructor.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class BWHeaderPanelResources_de extends KindleResourceBundle {

    public BWHeaderPanelResources_de() {
        // The header is pixVal(257.43f) wide and pixVal(25.0f) high, with a top row of
        // pixVal(20.0f). The close button is a pixVal(25.47f) square with a margin of
        // pixVal(10.19f) on every side. The back button's text is a single private-use glyph drawn
        // by the font, so its spoken name comes from the separate accessibility label. The comma
        // after the last row is legal in a Java array initializer.
        CONTENTS_DEFAULT = new Object[][] {

            /******************************************************************
             * BWheader panel Resources
             ******************************************************************/
            { "BWHeaderPanel.size", new Dimension(pixVal(257.43f), pixVal(25.0f)) },
            { "BWHeaderPanel.topPanel.size", new Dimension(pixVal(257.43f), pixVal(20.0f)) },
            { "BWHeaderPanel.topPanel.bottom.verticalstrut.height", new Integer(pixVal(2f)) },
            { "BWHeaderPanel.topPanel.margin.horizontalstrut.width", new Integer(pixVal(5f)) },
            { "BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12 ) },
             
            { "BWHeaderPanel.back_button.horizontalstrut.width", new Integer(pixVal(40.0f)) },
            { "BWHeaderPanel.header_label.size", new Dimension(pixVal(225.36f), pixVal(26.88f)) },
            { "BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f)) },
            
            { "BWHeaderPanel.backButton.size", new Dimension(pixVal(35.6f), pixVal(26.88f)) },
            { "BWHeaderPanel.back_button.text", "\uf851" },
            { "BWHeaderPanel.back_button.accessibility.label", "ZURÜCK" },
            { "BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13 ) },
            { "BWHeaderPanel.close_button.accessibility.label", "SCHLIESSEN" },
            { "BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) },
            { "BWHeaderPanel.close_button.margin", new Insets(pixVal(10.19f), pixVal(10.19f), pixVal(10.19f), pixVal(10.19f)) },
        };
    }
}
