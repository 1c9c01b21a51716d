package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * This class provides an interface to resources related to the <code>SectionPaneWidget</code>
 */
public class SectionPaneWidgetResources extends KindleResourceBundle
{
	/**
	 * Base bundle for the section pane. Its masthead and footer heights match those of the
	 * article pane, so the two panes line up.
	 */
	public SectionPaneWidgetResources()
	{
		/**
		 * The default resource values
		 */
		CONTENTS_DEFAULT = new Object[][] {
			/**
			 * The widget's row count
			 */
			{ "widget.rows", new Integer( 13 ) },
			
			{ "widget.columns", new Integer( 1 ) },
	
			/**
			 * The background color
			 */
			{ "color.background", KindleColor.white },

			{ "background.strip.color", KindleColor.black },
			
			/**
			 * Event bindings
			 */
			{ "event.gesture.flick_north", "north" },
			{ "event.gesture.flick_south", "south" },
			{ "event.gesture.next", "east" },
			{ "event.gesture.previous", "west" },
			{ "event.gesture.tap", "tap" },

			/*
			 * The line separators to the right and the left of the widget
			 */
			{ "separator.vertical.color", KindleColor.black },

			/*
			 * Separator margins
			 */
			{ "margin.left.width", new Integer( 0 ) },
			{ "margin.right.width", new Integer( 0 ) },
			
			/*
			 * Page top and bottom strips
			 */
			{ "masthead.height", new Integer( pixVal( 22.65f + 0.68f + 8.25f ) ) },
			{ "footer.height", new Integer( pixVal( 25.47f ) ) },
			{ "background.border.width", new Integer( pixVal( 0.34f ) ) },
			{ "background.strip.height", new Integer( pixVal( 0.34f ) ) },
			{ "background.strip.gap", new Integer( pixVal( 0.34f ) ) },
			{ "separator.vertical.margin", new Integer( pixVal( 5.43f ) ) },
			{ "separator.vertical.thickness", new Integer( pixVal( 0.68f ) ) }
		};
	
		// No overrides; every screen uses the defaults.
		CONTENTS_600x800_167 = new Object[][] {
		};
		
		// Empty, so the 758x1024 screen at 212 DPI uses the defaults. The masthead and footer
		// heights here must change together with ArticlePaneWidgetResources, or the two panes stop
		// lining up.
		CONTENTS_758x1024_212 = new Object[][] {
		};

		// The 1072x1448 screen at 300 DPI likewise takes only the defaults.
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	
	}
}
