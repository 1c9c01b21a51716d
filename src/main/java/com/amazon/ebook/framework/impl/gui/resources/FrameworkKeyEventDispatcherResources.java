package com.amazon.ebook.framework.impl.gui.resources;

import java.util.ListResourceBundle;

/**
 * Resource bundle for the key event dispatcher, mapping a key name to the character that triggers
 * a screen snapshot.
 */
public class FrameworkKeyEventDispatcherResources extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	static private Object[][] contents = {
		//  Key character that triggers a screen snapshot
		 {"snapshot.key.char", new Character('G')}
		,
	};
}
