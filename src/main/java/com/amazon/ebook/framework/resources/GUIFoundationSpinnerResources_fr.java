/*
 * Supplies French-locale spinner resources: arrow image names and their sizes, spacings, offsets,
 * cursor and border thickness, box insets and a default font. Image sizes and the font come from
 * the UIImageFactory and FontProvider singletons while the class initializes.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Insets;
import java.util.ListResourceBundle;

public class GUIFoundationSpinnerResources_fr extends ListResourceBundle {
	/**
	 * This field, like bottomArrowAsset, must stay above contents, because static initializers run
	 * in text order. If it were moved below, its entries would hold null, and ListResourceBundle
	 * would throw NullPointerException while loading.
	 */
	private static String topArrowAsset = "Time_Date_TopArrow.gif";
	private static String bottomArrowAsset = "Time_Date_BottomArrow.gif";

	/**
	 * The box Insets are top 1, left 2, bottom 0 and right 2.
	 */
	static Object[][] contents = {
		{"spinner.arrow.top.asset.name", topArrowAsset},
		{"spinner.arrow.top.asset.dimension", UIImageFactory.getInstance().getImageSize(topArrowAsset)},
		{"spinner.arrow.top.and.box.spacing", new Integer(2)},
		{"spinner.arrow.bottom.asset.name", bottomArrowAsset},
		{"spinner.arrow.bottom.asset.dimension", UIImageFactory.getInstance().getImageSize(bottomArrowAsset)},
		{"spinner.arrow.bottom.and.box.spacing", new Integer(2)},
		{"spinner.text.font.default", FontProvider.getInstance().getFontWithAntialias(277,false)},
		{"spinner.underline.and.box.offset", new Integer(1)},
		{"spinner.cursor.and.box.offset", new Integer(2)},
		{"spinner.cursor.thickness", new Integer(5)},
		{"spinner.box.border.thickness", new Integer(1)},
		{"spinner.box.insets", new Insets(1,2,0,2)},
	};
	
	public Object[][] getContents() {
		return contents; 
	}
}
