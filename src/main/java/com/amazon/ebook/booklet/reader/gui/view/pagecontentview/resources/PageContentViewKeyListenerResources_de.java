/*
 * Key-listener limits for German: a repeat delay, a note length cap and a copy fraction.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagecontentview.resources;

import java.util.ListResourceBundle;

public class PageContentViewKeyListenerResources_de extends ListResourceBundle
{

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Values are a Long, an Integer and a Double; casting one to another type throws
	 * ClassCastException.
	 */
	static final Object[][] contents =
	{
		{ "key.repeat.delay", new Long( Integer.MAX_VALUE ) },
		{ "highlight.note.maximum.chars", new Integer( 128 ) },
		{ "max.fraction.book.to.copy", new Double(0.1) }
	};

}
