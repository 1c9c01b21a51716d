package com.amazon.ebook.util.text.resources;

import java.util.ListResourceBundle;

/**
 * Default field based time model data. Currently, contains the data for English.
 */
public class FieldBasedTimeModelData extends ListResourceBundle
{
	/**
	 * Keep these seven entries in the same order as in FieldBasedTimeModelData_zh, which differs
	 * only at index 4.
	 */
	private static final Object[][] contents =
    {
		{ "date.time.patterns", new String[] { "s",
											   "mm",
											   "h",
											   "D",
											   "MMM",
											   "yyyy",
											   "H" }
		}
    };
	
	protected Object[][] getContents()
	{
		return contents;
	}
	
}
