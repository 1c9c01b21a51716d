/*
 * Supplies German-locale text, spacing, fonts and colors for a search results view, including a
 * location pattern, a close label, margins and a prefix length.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class SearchResultsView2Resources_de extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	private static Object[][] contents = {
		{ /* 0 */ "format.location", /**i18n**/"Position {0}" },
		{ /* 1 */ "clearance.between.location.label.and.snippet", new Integer(5) },
		{ /* 2 */ "close.label", /**i18n**/"Schlie\u00dfen" },

		{ /* 3 */ "font.name", "Serif-aa" },
		{ /* 4 */ "prefix.length", new Integer(70) },
		{ /* 5 */ "margin.right", new Integer(40) },
		{ /* 6 */ "location.margin.top", new Integer(14) },

		{ /* 7 */ "location.font", FontProvider.getInstance().getFont(275) },
		{ /* 8 */ "location.string.font.size", new Integer(18) },

		{ /* 9 */ "annotation.font.type",   new Integer(0) },
		{ /* 10 */ "location.string.font.type", new Integer(1) },

		{ /* 11 */ "color.background", Colors.C },
		{ /* 12 */ "color.foreground", Colors.I }
	};
}
