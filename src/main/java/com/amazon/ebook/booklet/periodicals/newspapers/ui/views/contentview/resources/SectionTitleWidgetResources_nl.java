/*
 * Supplies the defaults for the section title widget. These are a white non-opaque background, a
 * tap binding, a black separator, plain and bold Futura 9 fonts for normal and selected titles,
 * and sizes passed through pixVal.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

/**
 * This class provides an interface to resources related to the <code>SectionTitleWidget</code>
 */
public class SectionTitleWidgetResources_nl extends KindleResourceBundle
{
	/**
	 * widget.height passes 21.23f + 6.28f, which is 27.51f. The top and bottom margins are raw
	 * zeros rather than pixVal results.
	 */
	public SectionTitleWidgetResources_nl()
	{
		/**
		 * The default resource values
		 */
		CONTENTS_DEFAULT = new Object[][] {
			{ "color.background", Color.white },
			{ "property.opaque", new Boolean( false ) },
			{ "event.gesture.tap", "tap" },
			{ "separator.horizontal.color", KindleColor.black },
			
			/*
			 * Fonts
			 */
			{ "section.title.font", FontCache.getInstance().getFont( "Futura", Font.PLAIN, 9 ) },
			{ "section.title.selected.font", FontCache.getInstance().getFont( "Futura", Font.BOLD, 9 ) },
			
			/*
			 * Dimensions
			 */
			{ "widget.height", new Integer( pixVal( 21.23f + 6.28f ) ) },
			{ "margin.left", new Integer( pixVal( 13.58f ) ) },
			{ "margin.right", new Integer( pixVal( 6.79f ) ) },
			{ "margin.bottom", new Integer( 0 ) },
			{ "margin.top", new Integer( 0 ) },
			{ "separator.selected.border.thickness", new Integer( pixVal( 0.68f ) ) },
		};
		
		// Left empty, so this table adds no entries.
		CONTENTS_600x800_167 = new Object[][] {
		};
		
		// Left empty, so this table adds no entries.
		CONTENTS_758x1024_212 = new Object[][] {
		};

		// Left empty, so this table adds no entries.
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	}
}
