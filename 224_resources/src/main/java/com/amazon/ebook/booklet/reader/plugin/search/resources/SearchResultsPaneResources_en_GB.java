/*
 * Supplies the British English search-results pane settings as key/value tables filled in by the
 * constructor: one default table of text, message patterns, fonts and snippet limits, and two
 * further tables with one shared set of thirteen keys holding different pixel values. The two
 * further tables are named for two screen densities. Which table is read, and when, is left to the
 * parent bundle class.
 */
package com.amazon.ebook.booklet.reader.plugin.search.resources;

import com.amazon.ebook.util.KindleResourceBundle;
import com.amazon.ebook.util.text.k;

import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;

/**
 * Resources for this UI peer
 */
public class SearchResultsPaneResources_en_GB extends KindleResourceBundle {
	/**
	 * Resource keys for primary bundle
	 */
	@SuppressWarnings("nls")
	public SearchResultsPaneResources_en_GB()
	{
		// Patterns are built with the default locale, so integer arguments are grouped by that
		// locale; for example, header.primary.format with 1500 gives "Search Results (1,500)", and
		// header.end.format with 3 and 10 gives "3 of 10". The snippet.format.dnt template takes
		// eight arguments in order: font face, font size, location text, then the positions,
		// maxwords, rewind, decorate and path attributes of the x-snippet element. A caller must
		// pass all eight, because any missing index stays in the output as literal braces.
		CONTENTS_DEFAULT = new Object[][] {
			{ "goto.dialog.title", "Go To" },
			{ "spinner.text", "Searching\u2026" },
			{ "header.primary.format",
				new MessageFormat("Search Results ({0,number,integer})") },
			{ "header.end.format",
				new MessageFormat("{0,number,integer} of {1,number,integer}") },
			{ "location.title.margin", new Integer(9) },
			{ "scrollpane.separator", new Boolean(true) },
			{ "empty.label.font", k.fX().FlB("SansSerif",
				Font.BOLD, 9) },
			{ "empty.label.alignment_x", new Integer(SwingConstants.LEFT) },
			{ "empty.label.alignment_y", new Integer(SwingConstants.TOP) },
			{ "empty.label.no_index", "Title not yet indexed." },
			{ "empty.label.search_failure", "Search failed." },
			{ "snippet.maxwords", new Integer(100) },
			{ "snippet.rewind", new Integer(8) },
			{ "snippet.decorate", new Boolean(true) },
			{ "snippet.location.font.family", "sans" },
			{ "snippet.location.font.size", new Integer(8) },
			{ "snippet.location.with_no_page_number.format",
				new MessageFormat("Location {0}") },
			{ "snippet.location.with_page_number.format",
				new MessageFormat("Location {0} \u00b7 Page {1}") },
			{ "snippet.format.dnt",
				new MessageFormat(
				"<html>" +
				" <head><title>x-snippet</title></head>" +
				" <body>" +
				"  <font face=\"{0}\" size=\"{1}\">" +
				"   <p>" +
				"    <b id=\"location\">" +
				" {2} " +
				"</b>" +
				"    <br/>" +
				"   </p>" +
				"  </font>" +
				"  <x-snippet id=\"snippet\"" +
				"   positions=\"{3}\"" +
				"   maxwords=\"{4}\"" +
				"   rewind=\"{5}\"" +
				"   decorate=\"{6}\"" +
				"   path=\"{7}\" />" +
				" </body>" +
				"</html>") }
		};

		// Each font and row array holds eight entries, one per font size 1 to 8, and the menu size
		// lists are wrapped in a one-row outer array. The snippet.line.spacings entry holds three
		// values, and scrollpane.rows.median_size is 700 here.
		CONTENTS_DPI_167 = new Object[][] {
			{ "font.menu.size.list.cjk",
				new int[][] { new int[] {
					//details set, size 1-8
					7, 8, 9, 11, 13, 16, 25, 37 } } },
			{ "font.menu.size.list",
				new int[][] { new int[] {
					//details set, size 1-8
					7, 8, 9, 11, 13, 16, 25, 37 } } },
			{ "font.size.mapping.cjk",
				new float[] {
					//details set, size 1-8 (to EM square)
					10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 16.0f, 17.0f } },
			{ "font.size.mapping",
				new float[] {
					//details set, size 1-8 (to EM square)
					10.0f, 11.0f, 12.0f, 13.0f, 14.0f, 15.0f, 16.0f, 17.0f } },
			{ "panel.border.insets", new Insets(0, 0, 0, 0) },
			{ "scrollpane.border.insets", new Insets(0, 20, 5, 20) },
			{ "scrollpane.rows.600", new int[] {
				//rows by preference font size
				4, 3, 3, 3, 2, 2, 1, 1 } },
			{ "scrollpane.rows.800", new int[] {
				//rows by preference font size
				4, 4, 3, 3, 3, 3, 2, 1 } },
			{ "scrollpane.rows.median_size", new Integer(700) },
			{ "snippet.margin.top", new Integer(8) },
			{ "snippet.margin.bottom", new Integer(4) },
			{ "snippet.line.spacings", new int[] {
				//status/match lines, window padding
				0, 4, 8 } },
			{ "empty.label.border",
				BorderFactory.createEmptyBorder(10, 30, 10, 30) },
		};

		// Pixel values are about 1.27 (212/167) times those of the previous table, rounded: top
		// margin 8 becomes 10, border 30 becomes 38, side inset 20 becomes 25. The row arrays are
		// unchanged, and here the CJK menu list differs from the other list only at size 6 (12
		// against 13).
		CONTENTS_DPI_212 = new Object[][] {
			{ "font.menu.size.list.cjk",
				new int[][] { new int[] {
					//details set, size 1-8
					7, 8, 9, 10, 11, 12, 17, 29 } } },
			{ "font.menu.size.list",
				new int[][] { new int[] {
					//details set, size 1-8
					7, 8, 9, 10, 11, 13, 17, 29 } } },
			{ "font.size.mapping.cjk",
				new float[] {
					//details set, size 1-8 (to EM square)
					7.49f, 8.43f, 9.37f, 10.31f, 11.25f, 12.19f, 13.13f, 14.07f } },
			{ "font.size.mapping",
				new float[] {
					//details set, size 1-8 (to EM square)
					7.49f, 8.43f, 9.37f, 10.31f, 11.25f, 12.19f, 13.13f, 14.07f } },
			{ "panel.border.insets", new Insets(0, 0, 0, 0) },
			{ "scrollpane.border.insets", new Insets(0, 25, 6, 25) },
			{ "scrollpane.rows.600", new int[] {
				//rows by preference font size
				4, 3, 3, 3, 2, 2, 1, 1 } },
			{ "scrollpane.rows.800", new int[] {
				//rows by preference font size
				4, 4, 3, 3, 3, 3, 2, 1 } },
			{ "scrollpane.rows.median_size", new Integer(800) },
			{ "snippet.margin.top", new Integer(10) },
			{ "snippet.margin.bottom", new Integer(5) },
			{ "snippet.line.spacings", new int[] {
				//status/match lines, window padding
				0, 5, 10 } },
			{ "empty.label.border",
				BorderFactory.createEmptyBorder(13, 38, 13, 38) },
		};
	}
}
