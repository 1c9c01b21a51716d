/*
 * Defines the French sizes, fonts, border, insets and labels for the wizard header panel and its
 * back and close buttons, with each value built once when the constructor fills CONTENTS_DEFAULT.
 */
package com.amazon.ebook.bookwizard.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;

public class BWHeaderPanelResources_fr extends KindleResourceBundle {
    public BWHeaderPanelResources_fr() {
        // The back button's visible text is a single escaped character, so its spoken name comes
        // from the separate RETOUR accessibility entry. Both fonts here use style 1, the value of
        // Font.BOLD, and the close button's Insets put the same pixVal(10.19f) on all four sides.
        this.CONTENTS_DEFAULT = new Object[][]{{"BWHeaderPanel.size", new Dimension(this.pixVal(257.43f), this.pixVal(25.0f))}, {"BWHeaderPanel.topPanel.size", new Dimension(this.pixVal(257.43f), this.pixVal(20.0f))}, {"BWHeaderPanel.topPanel.bottom.verticalstrut.height", new Integer(this.pixVal(2.0f))}, {"BWHeaderPanel.topPanel.margin.horizontalstrut.width", new Integer(this.pixVal(5.0f))}, {"BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", 1, 12)}, {"BWHeaderPanel.back_button.horizontalstrut.width", new Integer(this.pixVal(40.0f))}, {"BWHeaderPanel.header_label.size", new Dimension(this.pixVal(225.36f), this.pixVal(26.88f))}, {"BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, this.pixVal(0.7f))}, {"BWHeaderPanel.backButton.size", new Dimension(this.pixVal(35.6f), this.pixVal(26.88f))}, {"BWHeaderPanel.back_button.text", "\uf851"}, {"BWHeaderPanel.back_button.accessibility.label", "RETOUR"}, {"BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", 1, 13)}, {"BWHeaderPanel.close_button.accessibility.label", "FERMER"}, {"BWHeaderPanel.close_button.size", new Dimension(this.pixVal(25.47f), this.pixVal(25.47f))}, {"BWHeaderPanel.close_button.margin", new Insets(this.pixVal(10.19f), this.pixVal(10.19f), this.pixVal(10.19f), this.pixVal(10.19f))}};
    }
}
