/*
 * German-locale bundle that supplies int arrays for line-spacing and font-size choices, which
 * ListResourceBundle reads from getContents.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class MobiReaderImplResources_de extends ListResourceBundle {
	public Object[][] getContents() {
		return CONTENTS;
	}

	/**
	 * Callers fetch these values with getObject and cast them to int[]; the CJK size list has the
	 * same values as the default list.
	 */
	static final Object[][] CONTENTS = {
		{ "font.mobi.linespacing.values",
			new int[] { 1, 2, 3 } },
		{ "mobireader.default.font.size.list",
			new int[] { 7, 8, 9, 11, 13, 16, 18, 21, 25, 28, 32, 37, 43, 46, 49 } },
		{ "mobireader.default.font.size.list.cjk",
			new int[] { 7, 8, 9, 11, 13, 16, 18, 21, 25, 28, 32, 37, 43, 46, 49 } }
		};
}
