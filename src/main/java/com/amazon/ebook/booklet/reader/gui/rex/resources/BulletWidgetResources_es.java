/*
 * Supplies the bullet widget's indentation string and bullet color for Spanish locales, as
 * key/value pairs read through getContents.
 */
package com.amazon.ebook.booklet.reader.gui.rex.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class BulletWidgetResources_es extends ListResourceBundle {
    static final Object[][] contents = 
	{
    	{ "widget.indentation", "   " },
	    { "bullet.color", Colors.I},
	};
	public Object[][] getContents() {
	    return contents;
	}
}
