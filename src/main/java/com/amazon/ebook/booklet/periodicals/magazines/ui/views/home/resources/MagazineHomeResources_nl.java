package com.amazon.ebook.booklet.periodicals.magazines.ui.views.home.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.format.MessageFormat;

import java.awt.Color;
import java.awt.Insets;

/**
 * This class provides an interface to rsources related to the <code>MagazineHomeView</code> and its subcomponents.
 * 
 */
public class MagazineHomeResources_nl extends KindleResourceBundle
{

	/**
	 * The KindleResourceBundle base picks from CONTENTS_DEFAULT and the per-screen tables named by
	 * size and density; empty screen tables mean every screen uses the defaults.
	 */
	public MagazineHomeResources_nl()
	{
		/**
		 * The default resource values
		 */
		CONTENTS_DEFAULT = new Object[][] {
			{ "color.background", Color.white },
			
			/**
			 * The portrait dimensions
			 */
			{ "portrait.rows", new Integer( 2 ) },
			{ "portrait.columns", new Integer( 2 ) },
		
			/**
			 * The landscape dimensions
			 */
			{ "landscape.rows", new Integer( 1 ) },
			{ "landscape.columns", new Integer( 2 ) },
			
			/**
			 * The vertical separator
			 */
			{ "separator.vertical.color", KindleColor.black },
			
			/**
			 * Gesture bindings
			 */
			{ "event.gesture.previous", "east" },
			{ "event.gesture.next", "west" },
			{ "event.gesture.previous.vertical", "south" },
			{ "event.gesture.next.vertical", "north" },
			
			{ "event.gesture.tap", "tap" },
			
			/**
			 * The footer section info text
			 */
			{	"footer.sectionInfo.text", 
				new MessageFormat( 
					"{0,plural,=0 {} " +
					"one {Sectie {1,number,integer} van {3,number,integer}} " +
					"other {Sectie {1,number,integer} t/m {2,number,integer} van {3,number,integer}}" +
					"}") 
			},
			
			// a long pause text
			{	"pause.long", ". " },
			
			/*
			 * Dimensions
			 */
			{ "margin.left", new Integer( pixVal( 8f + 5.58f ) ) },
			{ "margin.right", new Integer( pixVal( 8f + 5.58f ) ) },
			{ "footer.height", new Integer( pixVal( 16.98f ) ) },
			{ "masthead.height", new Integer( pixVal( 42.45f ) ) },
			{ "masthead.image.height", new Integer( pixVal( 23.77f ) ) },

			{ "masthead.span.column", new Integer( pixVal( 0.68f ) ) },
			
			{ "separator.vertical.thickness", new Integer( pixVal( 0.34f ) ) },
			{ "separator.vertical.padding.horizontal", new Integer( pixVal( 6.79f ) ) },
			{ "separator.vertical.padding.vertical", new Integer( pixVal( 6.79f ) ) },
			
			/*
			 * Internal widget padding
			 */
			{ "widget.internal.padding", new Integer( pixVal( 6.79f ) ) },

			/**
			 * Additional padding between the vertical separator and the widget
			 */			 
			{ "widget.right.padding.insets", new Insets( 0, pixVal( 6.79f ), pixVal( 6.79f ), 0 ) },
			{ "widget.left.padding.insets", new Insets( 0, 0, pixVal( 6.79f ), pixVal( 6.79f ) ) },
		};
	
		// Left empty so that screens of this size use the default values unchanged.
		CONTENTS_600x800_167 = new Object[][] {
		};
		
		CONTENTS_758x1024_212 = new Object[][] {
		};
	
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	}
}
