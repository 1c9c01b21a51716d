/*
 * Provides the Portuguese labels and scaled geometry for the wizard's header bar, which holds a
 * step title, a back button and a close button. The constructor builds the key and value table in
 * the inherited CONTENTS_DEFAULT, using pixVal-converted sizes and fonts from FontCache.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class BWHeaderPanelResources_pt extends KindleResourceBundle {

    public BWHeaderPanelResources_pt() {
        // The back button's visible text is a single code point in Unicode's private-use range, so
        // what appears depends on the font that draws it, while its separate accessibility label
        // supplies the spoken word. The close button's margin is the same 10.19 on all four sides.
        CONTENTS_DEFAULT = new Object[][] {
            {"BWHeaderPanel.size", new Dimension(pixVal(257.43f),pixVal(25.00f))},
            {"BWHeaderPanel.topPanel.size", new Dimension(pixVal(257.43f),pixVal(20.00f))},
            {"BWHeaderPanel.topPanel.bottom.verticalstrut.height", new Integer(pixVal(2.00f))},
            {"BWHeaderPanel.topPanel.margin.horizontalstrut.width", new Integer(pixVal(5.00f))},
            {"BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12)},
            {"BWHeaderPanel.back_button.horizontalstrut.width", new Integer(pixVal(40.00f))},
            {"BWHeaderPanel.header_label.size",new Dimension(pixVal(225.36f), pixVal(26.88f))},
            {"BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f))},
            {"BWHeaderPanel.backButton.size", new Dimension(pixVal(35.6f), pixVal(26.88f) )},
            {"BWHeaderPanel.back_button.text", "\uF851"},
            {"BWHeaderPanel.back_button.accessibility.label", "VOLTAR"},
            {"BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13)},
            {"BWHeaderPanel.close_button.accessibility.label", "FECHAR"},
            {"BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47f), pixVal(25.47f))},
            {"BWHeaderPanel.close_button.margin", new Insets(pixVal(10.19f), pixVal(10.19f), pixVal(10.19f), pixVal(10.19f))},

        };
    }
}
