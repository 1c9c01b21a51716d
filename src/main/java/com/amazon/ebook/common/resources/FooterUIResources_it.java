package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

/**
 * Resources used by the footer UI.
 */
public class FooterUIResources_it extends ListResourceBundle {

	/**
	 * Keys for resources we're listing.
	 */
	@Override
	protected Object[][] getContents()	{
		// The array is per instance and is filled at construction, before this first call.
		return contents;
	}

	/**
	 * The footer height is an Integer and is read as an object. The asset names are file names, so
	 * a rename must match the image files that are actually present.
	 */
	private Object[][] contents = {

			/**
			 * Height of the footer panel.
			 */
			{"footer.height", new Integer(33)},

			/**
			 * Name of the footer tile asset.
			 */
			{
				"footer.tile.asset",
				"Home_BttmBarTILE.gif"
			},

			/**
			 * Name of the blank footer tile asset.
			 */
			{
				"footer.blank.tile.asset",
				"Blank_BttmBarTILE.gif"
			}
	};
}
