/*
 * Holds the Italian file-size message pattern, which the constructor installs as the inherited
 * default table.
 */
package com.amazon.ebook.util.file.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class UtilResources_it extends KindleResourceBundle {
	public UtilResources_it()
	{
		// Argument 0 picks the unit. For example, 2000 lies in 1023..1048574, so argument 1 is
		// shown as KB.
		final Object[][] contents =
			{
				// kindle file size pattern
				{ "file.size.format", "{0, choice, -1#Unknown GB|0#{0,number,integer} BYTE|1023#{1,number,integer} KB|1048575#{2,number,integer} MB|1073741823#{3,number,#.##} GB}" }, };

		CONTENTS_DEFAULT = contents;
	}
}
