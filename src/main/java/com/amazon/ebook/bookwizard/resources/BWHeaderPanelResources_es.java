/*
 * Supplies the Spanish sizes, fonts, border and labels for the wizard's header bar with its step
 * text, back button and close button, all created in the constructor and sized through pixVal.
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
 * The header widths use pixVal(257.43f), the same value as NextAction.button.dim in
 * BWCommonResources_es, so the header and that button share one width.
 */
public class BWHeaderPanelResources_es extends KindleResourceBundle
{
    public BWHeaderPanelResources_es()
    {
        // back_button.text is a single private-use code point, so what it shows depends on the
        // font stored under back_button.font. The two accessibility labels give text names for the
        // back and close buttons. close_button.margin uses pixVal(10.19f) on all four sides.
        this.CONTENTS_DEFAULT = new Object[][]
        {
            { "BWHeaderPanel.size", new Dimension(pixVal(257.43f), pixVal(25)) },
            { "BWHeaderPanel.topPanel.size", new Dimension(pixVal(257.43f), pixVal(20)) },
            { "BWHeaderPanel.topPanel.bottom.verticalstrut.height", new Integer(pixVal(2)) },
            { "BWHeaderPanel.topPanel.margin.horizontalstrut.width", new Integer(pixVal(5)) },
            { "BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12) },
            { "BWHeaderPanel.back_button.horizontalstrut.width", new Integer(pixVal(40)) },
            
            { "BWHeaderPanel.header_label.size", new Dimension(pixVal(225.36f), pixVal(26.88f)) },
            { "BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(.7f)) },
            { "BWHeaderPanel.backButton.size", new Dimension(pixVal(35.6f), pixVal(26.88f)) },
            { "BWHeaderPanel.back_button.text", "\uF851" },
            { "BWHeaderPanel.back_button.accessibility.label", "ATRÁS" },
            { "BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13) },
            { "BWHeaderPanel.close_button.accessibility.label", "CERRAR" },
            { "BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47f), pixVal(25.47f)) },
            { "BWHeaderPanel.close_button.margin", new Insets(pixVal(10.19f), pixVal(10.19f), pixVal(10.19f), pixVal(10.19f)) },
        };
    }
}
