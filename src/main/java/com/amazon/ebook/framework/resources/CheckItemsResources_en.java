/*
 * For English locales, replaces item.date.format with weekday, month, day, year and 12-hour time
 * followed by an AM/PM marker.
 */
package com.amazon.ebook.framework.resources;

import java.util.ListResourceBundle;

public class CheckItemsResources_en extends ListResourceBundle
{
	
	public Object[][] getContents()
	{
		return contents;
	}
	
	static final Object[][] contents =
	{
		{ "item.date.format", "{0,date,EEE, MMM d, yyyy - h:mm a}" }
	};
}
