/*
 * Provides the German title pattern for a search results header, with {0} filled in, plus its
 * foreground and background colors.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class SearchResultsListView2HeaderUIResources_de extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private Object[][] contents = {
		{ /* 0 */ "header.title", "Suchergebnisse: {0}" },
    { /* 1 */ "color.foreground", Colors.I },
    { /* 2 */ "color.background", Colors.C }

  };

}
