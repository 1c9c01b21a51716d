/*
 * Resource bundle of overlay layout defaults, a right margin and a height, both stored as Integer
 * objects.
 */
package com.amazon.ebook.xyml.resources;

import java.util.ListResourceBundle;

public class OverlayResources extends ListResourceBundle
{
	static final Object[][] contents =
	{ 
		{"default.right.margin", new Integer(25)},
		{"default.height", new Integer(24)}
	};
	
	protected Object[][] getContents ()
	{
		return contents;
	}
}
