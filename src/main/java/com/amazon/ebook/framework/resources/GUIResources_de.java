/*
 * Maps keys for the overlay feature panel arrows, the multi feature panel, the text entry font and
 * the underbar label to German values. Each arrow has two entries, a file name and that image's
 * size, and both are built from the same static field, so they stay in step.
 */
package com.amazon.ebook.framework.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.UIImageFactory;

import java.util.ListResourceBundle;

/**
 * German resources for the feature panel and underbar label; the fonts come from FontProvider and the arrow
 * dimensions are computed from the image files at class load.
 */
public class GUIResources_de extends ListResourceBundle
{
	/**
	 * Returns the same static array on every call, and ListResourceBundle reads its key and value
	 * pairs from it.
	 */
	public Object[][] getContents()
	{
		return CONTENTS;
	}
	
	/**
	 * These name fields must stay above CONTENTS because static initializers run in source order.
	 * If CONTENTS were declared first, its name and size entries would be built while these fields
	 * were still null.
	 */
	private static String BEFORE_ARROW_NAME = "Home_Icon_GreyArrowL.gif";
	private static String AFTER_ARROW_NAME = "Home_Icon_GreyArrowR.gif";
	
  static final Object[][] CONTENTS =
  {
  	{"overlay_feature_panel.arrow.before.asset.name", BEFORE_ARROW_NAME},
  	{"overlay_feature_panel.arrow.before.asset.dimension", UIImageFactory.getInstance().getImageSize(BEFORE_ARROW_NAME)},
  	{"overlay_feature_panel.arrow.after.asset.name", AFTER_ARROW_NAME},
  	{"overlay_feature_panel.arrow.after.asset.dimension", UIImageFactory.getInstance().getImageSize(AFTER_ARROW_NAME)},
    {"multi_feature_panel.height", new Integer(34)},
    {"multi_feature_panel.button.spacing", new Integer(2)},
    {"multi_feature_panel.margin.before", new Integer(29)},
    {"multi_feature_panel.margin.after", new Integer(29)},
    {"text_entry_multi_feature_panel.text.entry.font", FontProvider.getInstance().getFontWithAntialias(279,false)},
    {"underbar_label.text.font.default", FontProvider.getInstance().getFontWithAntialias(277,false)},
    {"underbar_label.underline.and.textbox.offset",new Integer(2)},
    {"underbar_label.cursor.and.textbox.offset",new Integer(3)},
    {"underbar_label.cursor.thickness",new Integer(5)},
  };
}
