/*
 * Binds five position-debugger dump actions, covering page intervals, length data, cursor state,
 * the element at the cursor and the table of contents, to single Character keys.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class PositionDebuggerResources_es extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
			{"dump.page.intervals", new Character('s')},
			{"dump.erl.and.length", new Character('k')},
			{"dump.cursor.state", new Character('c')},
			{"dump.element.at.cursor", new Character('l')},
			{"dump.table.of.contents.at.cursor", new Character('n')},
	};
}
