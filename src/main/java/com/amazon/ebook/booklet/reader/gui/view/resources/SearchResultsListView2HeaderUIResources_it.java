/*
 * Supplies the Italian title pattern and the colours for the search result list header.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Italian search result header; {0} is the text inserted after "visualizzazione".
 */
public class SearchResultsListView2HeaderUIResources_it extends ListResourceBundle
{
	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Filled in during construction, before any lookup calls getContents.
	 */
	private Object[][] contents = new Object[][] 
	{
		{"header.title", "Risultati di ricerca: visualizzazione {0}"},
		{"color.foreground",   Colors.I},
		{"color.background",   Colors.C},
	};
}
