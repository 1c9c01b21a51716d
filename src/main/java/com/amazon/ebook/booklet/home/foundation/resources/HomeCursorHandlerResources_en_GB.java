/*
 * Supplies en_GB tuning values for the home cursor handler: a fast-update flag and two adjustments
 * that are both zero.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeCursorHandlerResources_en_GB  extends ListResourceBundle {
	/**
	 * Values are Boolean and Integer wrapper objects, so callers must cast to those types.
	 */
	static final Object[][] contents = {
		{"home.cursor.handler.use.fast.update", new Boolean(true)},
		{"home.cursor.handler.cursor.update.offset.x", new Integer(0)},
		{"home.cursor.handler.cursor.update.modifier", new Integer(0)}
	};
	
	protected Object[][] getContents()
	{
		return contents;
	}
}
