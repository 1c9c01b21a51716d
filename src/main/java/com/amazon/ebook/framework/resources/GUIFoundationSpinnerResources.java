package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.awt.Insets;
import java.util.ListResourceBundle;

public class GUIFoundationSpinnerResources extends ListResourceBundle
{
	public Object[][] getContents()
    {
        return contents;
    }
	
	static private String TOP_ARROW_ASSET_NAME =   "Time_Date_TopArrow.gif";
	static private String BOTTOM_ARROW_ASSET_NAME =   "Time_Date_BottomArrow.gif";

	static Object[][] contents = {
	
	{"spinner.arrow.top.asset.name", TOP_ARROW_ASSET_NAME},
	{"spinner.arrow.top.asset.dimension", UIImageFactory.getInstance().getImageDimension( TOP_ARROW_ASSET_NAME )},
	
	{"spinner.arrow.top.and.box.spacing", new Integer(2)},
	
	{"spinner.arrow.bottom.asset.name", BOTTOM_ARROW_ASSET_NAME},
	{"spinner.arrow.bottom.asset.dimension", UIImageFactory.getInstance().getImageDimension( BOTTOM_ARROW_ASSET_NAME )},	
	{"spinner.arrow.bottom.and.box.spacing", new Integer(2)},
	
	// default font for the text
	{"spinner.text.font.default", FontProvider.getInstance().getFontWithAntialias(277, false)},
	
	// number of pixels between the underline and the box
	{"spinner.underline.and.box.offset", new Integer(1)},
	
	// number of pixels between the cursor and the box
	{"spinner.cursor.and.box.offset", new Integer(2)},
	
	// thickness of the underline and the box cursor
	{"spinner.cursor.thickness", new Integer(5)},
	
	// the thickness of the box border
	{"spinner.box.border.thickness", new Integer(1)},
	
	// the padding inside the box, the distance
	// from the border of the box to the text inside, in pixels
	// top, left, bottom, right
	{"spinner.box.insets", new Insets(1,2,0,2)},
	

	};
}
