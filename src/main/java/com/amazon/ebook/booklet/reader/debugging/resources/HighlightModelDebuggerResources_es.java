package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

/**
 *      Debugger key bindings for the highlight model.
 */

public class HighlightModelDebuggerResources_es extends ListResourceBundle {

	/**
	 * Returns the single binding for dumping the line state.
	 */
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
			{"dump.line.state", new Character('d')},
	};
}
