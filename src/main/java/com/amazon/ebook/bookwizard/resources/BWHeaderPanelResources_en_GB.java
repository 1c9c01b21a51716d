/*
 * Defines the size, margins, fonts, border and labels of the wizard header: a top strip, a back
 * button drawn from a single glyph with BACK as its accessibility label, a header label and a
 * close button. Every size goes through pixVal before reaching a Dimension, Insets, Integer or
 * line border.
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
 * Only the constructor adds anything; all values sit in the inherited CONTENTS_DEFAULT table.
 */
public class BWHeaderPanelResources_en_GB extends KindleResourceBundle
{

	/**
	 * Creates new border, Dimension and Insets objects on each construction.
	 */
	public BWHeaderPanelResources_en_GB()
	{
		// The 257.43 width and the 0.7 GRAY_06 line border repeat the values used for the NEXT
		// button in the common bundle, so the header and that button share width and outline; the
		// close button margin is pixVal(10.19f) on all four sides.
		CONTENTS_DEFAULT = new Object[][] {
            {"BWHeaderPanel.size", new Dimension(pixVal(257.43f), pixVal(25.0f))},
            {"BWHeaderPanel.topPanel.size", new Dimension(pixVal(257.43f), pixVal(20.0f))},
            {"BWHeaderPanel.topPanel.bottom.verticalstrut.height", new Integer(pixVal(2.0f))},
            {"BWHeaderPanel.topPanel.margin.horizontalstrut.width", new Integer(pixVal(5.0f))},
            {"BWHeaderPanel.step.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 12)},
            {"BWHeaderPanel.back_button.horizontalstrut.width", new Integer(pixVal(40.0f))},
            {"BWHeaderPanel.header_label.size", new Dimension(pixVal(225.36f), pixVal(26.88f))},
            {"BWHeaderPanel.border", BorderFactory.createLineBorder(KindleColor.GRAY_06, pixVal(0.7f))},
            {"BWHeaderPanel.backButton.size", new Dimension(pixVal(35.6f), pixVal(26.88f))},
            {"BWHeaderPanel.back_button.text", "\uf851"},
            {"BWHeaderPanel.back_button.accessibility.label", "BACK"},
            {"BWHeaderPanel.back_button.font", FontCache.getInstance().getFont("dialog", Font.BOLD, 13)},
            {"BWHeaderPanel.close_button.accessibility.label", "CLOSE"},
            {"BWHeaderPanel.close_button.size", new Dimension(pixVal(25.47f), pixVal(25.47f))},
            {"BWHeaderPanel.close_button.margin", new Insets(pixVal(10.19f), pixVal(10.19f), pixVal(10.19f), pixVal(10.19f))}
		};
	}

}
