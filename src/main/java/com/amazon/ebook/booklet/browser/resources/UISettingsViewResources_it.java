/*
 * Maps the browser settings commands to Italian labels; enabling and disabling scripts or images
 * each use a separate key.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

/**
 * UI resources for the browser settings view.
 */
public class UISettingsViewResources_it extends ListResourceBundle {

	/**
	 * Returns the same static array each time, which ListResourceBundle reads once per bundle
	 * instance.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Translated settings item labels.
	 */		
	static final Object[][] contents = {
		{ "clear.cache.label", "Cancella cache" },
		{ "clear.history.label", "Cancella cronologia" },
		{ "clear.cookies.label", "Cancella cookie" },
		{ "enable.js.label", "Attiva Javascript" },
		{ "disable.js.label", "Disattiva Javascript" },
		{ "enable.images.label", "Attiva immagini" },
		{ "disable.images.label", "Disattiva immagini" },
	};

}
