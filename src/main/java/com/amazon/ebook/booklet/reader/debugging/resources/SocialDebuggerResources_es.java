/*
 * Binds five social-debugger actions to single Character keys. These actions cycle states, change
 * the share delay, toggle sharing and end an operation.
 */
package com.amazon.ebook.booklet.reader.debugging.resources;

import java.util.ListResourceBundle;

public class SocialDebuggerResources_es extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
			{"cycle.states", new Character('c')},
			{"decrease.share.delay", new Character('s')},
			{"increase.share.delay", new Character('a')},
			{"toggle.sharing.enabled", new Character('d')},
			{"end.sharing.operation", new Character('e')},
	};

}
