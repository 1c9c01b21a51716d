/*
 * Supplies the German labels of the browser settings view: clearing the cache, history and
 * cookies, and turning JavaScript and images on or off.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class UISettingsViewResources_de extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
		return contents;
	}
	
	
	/**
	 * Each enable/disable pair has two keys, one label for each state.
	 */
	static final Object[][] contents = new Object[][] {
		{"clear.cache.label", "Cache löschen"},
		{"clear.history.label", "Verlauf löschen"},
		{"clear.cookies.label", "Cookies löschen"},
		{"enable.js.label", "Javascript aktivieren"},
		{"disable.js.label", "Javascript deaktivieren"},
		{"enable.images.label", "Bilder aktivieren"},
		{"disable.images.label", "Bilder deaktivieren"},
	};
	
}
