/*
 * Spanish-locale table of Mobi drawing settings, looked up by key through ListResourceBundle: font
 * family names, Integer sizes, leading and scale limits, and one Color.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.awt.Color;
import java.util.ListResourceBundle;

/**
 * Resources for Mobi drawing
 */
public class MobiDrawingResources_es extends ListResourceBundle {

	/**
	 * Numeric values are Integer objects and the text colour is a Color, so callers must read them
	 * with getObject and cast.
	 */
	static final Object[][] contents = {
		{"font.factory.default.font.family", "serif"},
		{"font.factory.below.text.font.leading", new Integer(5)},
		{"font.factory.default.font.size", new Integer(19)},
		{"font.factory.monospaced.font.family", "Monospaced"},
		{"image.extension.max.scale", new Integer(10)},
		{"image.extension.screen.dpi", new Integer(167)},
		{"image.extension.default.font.size", new Integer(21)},
		{"random.pbp_grahics.text.color", Color.BLACK},
	};

	protected Object[][] getContents() {
		return contents;
	}
}
