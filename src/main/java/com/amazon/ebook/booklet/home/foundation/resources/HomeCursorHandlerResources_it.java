/*
 * Settings for the home cursor handler: a fast-update switch set to true and two integer offsets
 * set to 0, served through a protected getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeCursorHandlerResources_it extends ListResourceBundle {
	static final Object[][] CONTENTS = { 
		    { "home.cursor.handler.use.fast.update", new Boolean(true) },
			{ "home.cursor.handler.cursor.update.offset.x", new Integer(0) },
			{ "home.cursor.handler.cursor.update.modifier", new Integer(0) },
	}; 
	
	protected Object[][] getContents() {
		return CONTENTS;
	}
}
