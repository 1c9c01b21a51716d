package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.contentview.resources;

import com.amazon.agui.swing.KindleColor;
import com.amazon.ebook.util.KindleResourceBundle;

/**
 * This class provides an interface to resources related to the <code>ContentViewView</code> 
 * and its subcomponents
 */
public class ContentViewResources_nl extends KindleResourceBundle
{
	/**
	 * Dutch bundle for the content view. The layout values "West" and "East" are placement names
	 * matched by the view, so they stay untranslated.
	 */
	public ContentViewResources_nl()
	{
		/**
		 * The default resource values
		 */
		CONTENTS_DEFAULT = new Object[][] {

		/**
		 * Opacity properties
		 */
		{ "this.widget.section.opaque.on", new Boolean( true ) },

		{ "this.widget.section.opaque.off", new Boolean( false ) },

		{ "this.widget.section.background", KindleColor.white },

		/**
		 * The authored widget placement
		 */
		{ "this.pane.section.layout", "West" },

		{ "this.pane.article.layout", "East" },

		/**
		 * The colour of the horizontal separator between the masthead and
		 * the widget
		 */
		{ "separator.horizontal.color", KindleColor.black },

		/**
		 * Misc
		 */
		{ "separator.horizontal.thickness", new Integer( pixVal( 0.34f ) ) },
		{ "header.height", new Integer( pixVal( 24f - 13.13f ) ) }

		};
	
		// No overrides for this screen; the defaults apply.
		CONTENTS_600x800_167 = new Object[][] {
		};
		
		CONTENTS_758x1024_212 = new Object[][] {
		};
	
		CONTENTS_1072x1448_300 = new Object[][] {
		};
	}
	
}
