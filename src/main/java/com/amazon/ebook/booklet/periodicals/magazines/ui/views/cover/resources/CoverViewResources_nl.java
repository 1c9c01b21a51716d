/*
 * Supplies the Dutch cover page's white background and the gesture names bound to previous, next,
 * an alternate next, and tap.
 */
package com.amazon.ebook.booklet.periodicals.magazines.ui.views.cover.resources;

import com.amazon.agui.swing.KindleColor;

import java.util.ListResourceBundle;

public class CoverViewResources_nl extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each key is a unique string; ListResourceBundle reads this array into its lookup table.
	 */
	static final Object[][] contents = {
		/**
		 * The background for the cover page
		 */
		{ "this.color.background", KindleColor.white },

		/**
		 * Gesture bindings
		 */
		{ "event.gesture.previous", "east" },

		{ "event.gesture.next", "west" },

		{ "event.gesture.next.alternate", "north" },

		{ "event.gesture.tap", "tap" },

	};
}
