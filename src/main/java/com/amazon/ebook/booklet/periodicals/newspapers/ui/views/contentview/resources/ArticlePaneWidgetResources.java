package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.ebook.util.KindleResourceBundle;

import java.awt.Color;

/**
 * This class provides an interface to rsources related to the <code>ArticlePaneWidget</code> 
 */
public class ArticlePaneWidgetResources extends KindleResourceBundle
{
	/**
	 * Base bundle for the newspaper article pane. Sizes go through pixVal, so values are given in
	 * a device-independent unit and turned into pixels for the current screen.
	 */
	public ArticlePaneWidgetResources()
	{
		/**
		 * The default resource values
		 */
		CONTENTS_DEFAULT = new Object[][] {
			/**
			 * The widget's row count
			 */
			{ "widget.rows", new Integer( 15 ) },
			
			{ "widget.columns", new Integer( 1 ) },
	
			/**
			 * The background color
			 */
			{ "color.background", Color.white },

			/**
			 * Event bindings
			 */
			{ "event.gesture.flick_north", "north" },
			{ "event.gesture.flick_south", "south" },
			{ "event.gesture.next", "east" },
			{ "event.gesture.previous", "west" },
			{ "event.gesture.tap", "tap" },

			/*
			 * Margins
			 */
			{ "margin.left", new Integer( pixVal( 6.79f ) ) },
			{ "margin.right", new Integer( pixVal( 13.58f ) ) },

			/*
			 * Separator margins
			 */
			{ "margin.left.width", new Integer( 0 ) },
			{ "margin.right.width", new Integer( 0 ) },
			
			/*
			 * Page top and bottom strips
			 */
			{ "masthead.height", new Integer( pixVal( 22.65f + 0.68f + 8.25f ) ) },
			{ "footer.height", new Integer( pixVal( 25.47f ) ) }
		};
	
		// No overrides here, so this screen uses the defaults.
		CONTENTS_600x800_167 = new Object[][] {
		};
		
		// This table is left empty like the 167 DPI one, so the 758x1024 screen at 212 DPI takes
		// every default, sized by pixVal. A key added here overrides only this screen.
		CONTENTS_758x1024_212 = new Object[][] {
		};

		// Empty as well, so the 1072x1448 screen at 300 DPI takes only the defaults.
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	
	}
}
