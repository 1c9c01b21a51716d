/*
 * Shared strings, colours and a drawing thickness for foundation widgets, including two message
 * patterns.
 */
package com.amazon.ebook.framework.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

public class FoundationResources extends ListResourceBundle
{
	/**
	 * The repeat pattern uses ChoiceFormat syntax: counts below 2 select a single space, and
	 * counts of 2 or more select the occurs text. The page pattern formatted with 3 and 10 gives
	 * "3 of 10".
	 */
	static final Object[][] contents =
	{
		{ "alert.repeat.occurs.pattern", "0# |2#  (occurs {0,number,integer} more times...)" },
		{ "text.area.remains.string", "..." },
		{ "ellipses", "..." },
		{ "page.information.pattern", "{0,number,integer} of {1,number,integer}" },
		{ "widget.foreground.color", Color.black },
		{ "widget.background.color", Color.white },
		{ "outline.selectable.drawing.thickness", new Integer( 4 ) },
	};
	
	public Object[][] getContents()
	{
		return contents;
	}
}
