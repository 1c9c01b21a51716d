/*
 * Supplies one setting for selectable list items in the French bundle: a Boolean fast-update flag
 * set to true.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ListItemSelectableResources_fr extends ListResourceBundle
{
	static final Object[][] contents =
    {
		{"list.item.selectable.use.fast.update", new Boolean(true)},
    };

	public Object[][] getContents() {
		return contents;
	}
}
