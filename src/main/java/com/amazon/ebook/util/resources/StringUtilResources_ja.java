package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * The locale specific resource bundle implementation for this library.
 */
public class StringUtilResources_ja extends ListResourceBundle {

	/**
	 * Only the ellipsis differs for Japanese; every other StringUtil key resolves from the parent
	 * bundle.
	 */
	static final Object[][] CONTENTS = { { "ellipses", "\u2026" } };

	/**
	 * Public, unlike the protected override in the other bundles; callers outside the package can
	 * read the raw table.
	 */
	public Object[][] getContents() {
		return CONTENTS;
	}
}
