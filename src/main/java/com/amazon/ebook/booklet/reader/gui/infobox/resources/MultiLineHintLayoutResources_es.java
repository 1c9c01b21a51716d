/*
 * Horizontal and vertical margins, as Integer objects, for the multi-line hint layout.
 */
package com.amazon.ebook.booklet.reader.gui.infobox.resources;

import java.util.ListResourceBundle;

public class MultiLineHintLayoutResources_es extends ListResourceBundle {

	private static final Object[][] contents = {
			{"horizontal.margin", new Integer( 0 )},
			{"vertical.margin", new Integer( 2 )},
	};

	protected Object[][] getContents() {
		return contents;
	}
}
