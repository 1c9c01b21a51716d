/*
 * Sets French values for the section title widget: a white non-opaque background, a tap gesture, a
 * separator colour, plain and bold 9-point Futura fonts for normal and selected titles, a height,
 * margins and a selected-border thickness. The constructor fills only the default table with
 * entries.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

/**
 * Resource Bundle
 */
public class SectionTitleWidgetResources_fr extends KindleResourceBundle {

	public SectionTitleWidgetResources_fr()
	{
	    // The selected font differs from the plain one only in weight, so a title keeps its size
	    // when selected. The top and bottom margins are plain zero rather than pixVal results.
	    CONTENTS_DEFAULT = new Object[][]
		{
			{ "color.background", Color.white }, 
			{ "property.opaque", new Boolean( false ) }, 
			{ "event.gesture.tap", "tap" },
			{ "separator.horizontal.color", KindleColor.black }, 
			{ "section.title.font", FontCache.getInstance().getFont( "Futura", Font.PLAIN, 9 ) },
			{ "section.title.selected.font", FontCache.getInstance().getFont( "Futura", Font.BOLD, 9 ) },
			{ "widget.height", new Integer( pixVal(27.51f) ) },
			{ "margin.left", new Integer( pixVal(13.58f) ) },
			{ "margin.right", new Integer( pixVal(6.79f) ) },
			{ "margin.bottom", new Integer( 0 ) },
			{ "margin.top", new Integer( 0 ) },
			{ "separator.selected.border.thickness", new Integer( pixVal(0.68f) ) },
		};

	    CONTENTS_600x800_167 = new Object[][] {};
	    CONTENTS_758x1024_212 = new Object[][ ] {};
	    CONTENTS_1072x1448_300 = new Object[][ ] {};
	}
}
