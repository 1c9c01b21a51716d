/*
 * Holds a single entry: the Spanish-locale string for the truncated.indicator key, three periods.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class NamedTextAreaResources_es extends ListResourceBundle {
	public Object[][] getContents() {
		return CONTENTS;
	}

	private static final Object[][] CONTENTS = {
    	{"truncated.indicator", "..."}
    };
}
