/*
 * Supplies German-locale settings for a tabular list view: row counts, cell heights, line stroke,
 * colors, a shadow image file name and a page counter pattern.
 */
package com.amazon.ebook.booklet.reader.gui.view.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class TabularListViewResources_de extends ListResourceBundle {
	protected Object[][] getContents() {
	  return contents;
	}

	/**
	 * page.info reads "Seite {0} von {1}", meaning page {0} of {1}. Each of the five row-count
	 * arrays holds six counts that never rise from left to right. The plain, .800 and .824 arrays
	 * are identical, .600 runs from 4 down to 1, and .1200 runs from 8 down to 3.
	 */
	private Object[][] contents = {
    { /* 0 */ "default.num.rows", new Integer(6) },
    { /* 1 */ "default.cell.height", new Integer(127) },
		{ /* 2 */ "widget.cell.height", new Integer( 75 ) },
		{ /* 3 */ "default.max.rows", new Integer(5) },
    { /* 4 */ "thin.line.stroke", new Integer( 1 ) },

		{ /* 5 */ "color.background", Colors.C },
    { /* 6 */ "color.foreground", Colors.I },
		{ /* 7 */ "shadow.string", "Home_Pixel_Shadow.gif" },

    { /* 8 */ "page.info", "Seite {0} von {1}" },



		{ /* 9 */ "default.num.rows.per.fontsize", new int[] { 6,5,4,3,3,2 } },
		{ /* 10 */ "default.num.rows.per.fontsize.800", new int[] { 6,5,4,3,3,2 } },
		{ /* 11 */ "default.num.rows.per.fontsize.600", new int[] { 4,3,3,2,2,1 } },

		{ /* 12 */ "default.num.rows.per.fontsize.1200", new int[] { 8,7,6,5,4,3 } },
		{ /* 13 */ "default.num.rows.per.fontsize.824", new int[] { 6,5,4,3,3,2 } },
	};
}
