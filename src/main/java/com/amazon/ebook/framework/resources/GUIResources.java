package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.util.ListResourceBundle;

public class GUIResources extends ListResourceBundle
{
	public Object[][] getContents()
    {
        return contents;
    }
	
	static private String ARROW_BEFORE_ASSET_NAME =   "Home_Icon_GreyArrowL.gif";
	static private String ARROW_AFTER_ASSET_NAME =   "Home_Icon_GreyArrowR.gif";

	static final Object[][] contents = {
	
	// the asset names of the arrow appear in the overlay feature panel
	{"overlay_feature_panel.arrow.before.asset.name", ARROW_BEFORE_ASSET_NAME},
	{"overlay_feature_panel.arrow.before.asset.dimension", UIImageFactory.getInstance().getImageDimension( ARROW_BEFORE_ASSET_NAME )},
	
	{"overlay_feature_panel.arrow.after.asset.name", ARROW_AFTER_ASSET_NAME},
	{"overlay_feature_panel.arrow.after.asset.dimension", UIImageFactory.getInstance().getImageDimension( ARROW_AFTER_ASSET_NAME )},
	
	// height of the panel
	{"multi_feature_panel.height", new Integer(34)},
	
	// spacing between the text and the button areas
	{"multi_feature_panel.button.spacing", new Integer(2)},
	
	// the margin before the arrow
	{"multi_feature_panel.margin.before", new Integer(29)},
	
	// the margin after the arrow
	{"multi_feature_panel.margin.after", new Integer(29)},
		
	// the font used for text entry in the feature panel
	{"text_entry_multi_feature_panel.text.entry.font", FontProvider.getInstance().getFontWithAntialias(279, false)},
	
	// default font for the label of the underbar label
	{"underbar_label.text.font.default", FontProvider.getInstance().getFontWithAntialias(277, false)},
	
	// number of pixels between the underline and the text
	{"underbar_label.underline.and.textbox.offset", new Integer(2)},
	
	// number of pixels between the cursor and the text
	{"underbar_label.cursor.and.textbox.offset", new Integer(3)},
	
	// thickness of the underline and the box cursor
	{"underbar_label.cursor.thickness", new Integer(5)},

	};

}
