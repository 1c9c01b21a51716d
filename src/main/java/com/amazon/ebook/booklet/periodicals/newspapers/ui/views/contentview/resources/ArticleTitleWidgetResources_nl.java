/*
 * Supplies the defaults for the article title widget. These are tap and flick gesture names, a
 * white background, a plain Futura 8 section-title font, and widths and margins passed through
 * pixVal. The 600x800 table sets only the section-title font, to Caecilia Regular.
 */
package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.FontCache;

import java.awt.Color;
import java.awt.Font;

/**
 * This class provides an interface to rsources related to the <code>ArticleTitleWidget</code> 
 */
public class ArticleTitleWidgetResources_nl extends KindleResourceBundle
{
	/**
	 * Fills every table on construction, so the FontCache lookups run each time a bundle instance
	 * is built.
	 */
	public ArticleTitleWidgetResources_nl()
	{
		/**
		 * The default resource values
		 */
		CONTENTS_DEFAULT = new Object[][] {
			{ "event.gesture.tap", "tap" },
			{ "color.background", Color.white },
			{ "event.gesture.flick_north", "north" },
			{ "event.gesture.flick_south", "south" },
			{ "section.title.font", FontCache.getInstance().getFont( "Futura", Font.PLAIN, 8 ) },

			/*
			 * The widget's widths
			 */
			{ "widget.portrait.width", new Integer( pixVal( 115.81f ) ) },
			{ "widget.landscape.width", new Integer( pixVal( 115.13f ) ) },

			/*
			 * Margins
			 */
			{ "margin.left", new Integer( pixVal( 6.79f ) ) },
			{ "margin.right", new Integer( pixVal( 13.58f ) ) },

			/*
			 * Buffers
			 */
			{ "margin.bottom", new Integer( pixVal( 6.79f ) ) },
			{ "margin.top", new Integer( pixVal( 6.79f ) ) }
		};
	
		// Holds only section.title.font; no other key is set in this table.
		CONTENTS_600x800_167 = new Object[][] {
			/**
			 * Overrides
			 */
			{ "section.title.font", FontCache.getInstance().getFont( "Caecilia Regular", Font.PLAIN, 8 ) }
		};
		
		// Left empty, so this table adds no entries.
		CONTENTS_758x1024_212 = new Object[][] {
		};

		// Left empty, so this table adds no entries.
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	}
}
