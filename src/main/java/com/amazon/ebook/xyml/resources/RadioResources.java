/*
 * Resource bundle holding the horizontal and vertical radio button margins, both three, as Integer
 * values.
 */
package com.amazon.ebook.xyml.resources;

import java.util.ListResourceBundle;

public class RadioResources extends ListResourceBundle
{
	static final Object[][] contents =
	{ 
		{"button.horizontal.margin", new Integer(3)},
		{"button.vertical.margin", new Integer(3)},
	};
	
	protected Object[][] getContents ()
	{
		return contents;
	}
}
