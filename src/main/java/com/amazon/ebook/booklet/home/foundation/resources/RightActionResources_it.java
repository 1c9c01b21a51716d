/*
 * Supplies three Italian-locale settings for a right-arrow action: an x and y offset pair and the
 * name of its default image file.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class RightActionResources_it extends ListResourceBundle {

	static final Object [][] contents = {
			{ "right.action.x.offset",	new Integer(-24) },
			{ "right.action.y.offset",	new Integer(38) },
			
			{ "right.action.default.image",	"Home_RightSmArrow.gif" },
	};

	/** Overridden so that our resources are returned */
	public Object[][] getContents() 
	{
		return contents;
	}
}
