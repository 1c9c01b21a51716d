package com.amazon.ebook.util.text.resources;

import java.util.ListResourceBundle;

/**
 * Default field based time model data for Chinese. The main difference between this bundle and the default one is the month pattern (M is used instead of MMM).
 */
public class FieldBasedTimeModelData_zh extends ListResourceBundle
{
	/**
	 * Only index 4 differs from the default bundle, so every other entry must stay at the same
	 * position as there.
	 */
	private static final Object[][] contents =
    {
		{ "date.time.patterns", new String[] { "s",
											   "mm",
											   "h",
											   "D",
											   "M",
											   "yyyy",
											   "H" }
		}
    };
	
	protected Object[][] getContents()
	{
		return contents;
	}
	
}
