package com.amazon.ebook.booklet.reader.utils.resources;

import java.util.ListResourceBundle;

/**
 * German locale bundle, looked up by ResourceBundle through the _de suffix on the base name.
 */
public class ReaderUtilsResources_de extends ListResourceBundle {

	public Object[][] getContents() {
		return CONTENTS;
	}
	/**
	 * Sizes sit in one row of a 2-D int array, so readers must fetch element [0] to get the list.
	 */
	final static Object[][] CONTENTS = {
	// Reader horizontal ellipses to end page text
	{ "reader.text.ellipses", new Character('\u2026') },
			// Font sizes offered in the font menu
			{ "font.menu.size.list", new int[][] { { 7, 8, 9, 11, 13, 16, 25, 37 } } }
	};
}
