/*
 * Supplies French-locale values for overlay and multi-feature panels and for underbar labels:
 * arrow images with their sizes, panel height, spacing and margins, text fonts, and cursor offsets
 * and thickness.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.util.ListResourceBundle;

public class GUIResources_fr extends ListResourceBundle {
	/**
	 * This field and afterArrowAsset must stay above contents, because static initializers run in
	 * text order and the array reads both names to look up image sizes.
	 */
	private static String beforeArrowAsset = "Home_Icon_GreyArrowL.gif";
	private static String afterArrowAsset = "Home_Icon_GreyArrowR.gif";

	/**
	 * The fonts and image sizes are resolved once, at class initialization, through the
	 * FontProvider and UIImageFactory singletons.
	 */
	static final Object[][] contents={
		{"overlay_feature_panel.arrow.before.asset.name", beforeArrowAsset},
		{"overlay_feature_panel.arrow.before.asset.dimension", UIImageFactory.getInstance().getImageSize(beforeArrowAsset)},
		{"overlay_feature_panel.arrow.after.asset.name", afterArrowAsset},
		{"overlay_feature_panel.arrow.after.asset.dimension", UIImageFactory.getInstance().getImageSize(afterArrowAsset)},
		{"multi_feature_panel.height",new Integer(34)},
		{"multi_feature_panel.button.spacing",new Integer(2)},
		{"multi_feature_panel.margin.before",new Integer(29)},
		{"multi_feature_panel.margin.after",new Integer(29)},
		{"text_entry_multi_feature_panel.text.entry.font",FontProvider.getInstance().getFontWithAntialias(279,false)},			
		{"underbar_label.text.font.default",FontProvider.getInstance().getFontWithAntialias(277,false)},
		{"underbar_label.underline.and.textbox.offset",new Integer(2)},
		{"underbar_label.cursor.and.textbox.offset",new Integer(3)},
		{"underbar_label.cursor.thickness",new Integer(5)},
		};
	public Object[][] getContents() {
		return contents; 
	}
}
