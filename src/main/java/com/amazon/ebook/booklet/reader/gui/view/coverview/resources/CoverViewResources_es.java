/*
 * Gives the cover view its background color for Spanish locales.
 */
package com.amazon.ebook.booklet.reader.gui.view.coverview.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class CoverViewResources_es extends ListResourceBundle
{	
	/**
	 * Unlike the static tables elsewhere, this is an instance field, so each bundle object builds
	 * its own array.
	 */
	private Object [][] contents =
	{
		{"color.background", Colors.C},
	};

	protected Object[][] getContents() {
		return contents;
	}
}
