/*
 * Portuguese key-dispatcher bundle with a single entry: snapshot.key.char maps to the Character
 * 'G'. It is not a String, so read it with getObject.
 */
package com.amazon.ebook.framework.impl.gui.resources;

import java.util.ListResourceBundle;

public class FrameworkKeyEventDispatcherResources_pt extends ListResourceBundle {

	private static Object[][] contents = {
			{ "snapshot.key.char", new Character('G') },
	};

	/**
	 * Default constructor
	 */
	public FrameworkKeyEventDispatcherResources_pt() {
		super();
	}

	public Object[][] getContents() {
		return contents;
	}

}
