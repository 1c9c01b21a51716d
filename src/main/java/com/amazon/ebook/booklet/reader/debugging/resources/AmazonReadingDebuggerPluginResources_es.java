/*
 * Binds three reading-debugger plugin actions (help, cycling debuggers and book info) to single
 * Character keys for the Spanish locale.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class AmazonReadingDebuggerPluginResources_es extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
			{"display.help", new Character('h')},
			{"cycle.debuggers", new Character('z')},
			{"book.info", new Character('b')},
	};

}
