/*
 * Spanish-locale settings and text patterns for the PDF reader. These are search margins and moves
 * given as Double fractions, overlap and border sizes as Integers, MessageFormat page-label
 * patterns, and a delimiter character set, all served by key through ListResourceBundle.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Resources for the booklet
 */
public class PDFResources_es extends ListResourceBundle {

	/**
	 * Public here, widening ListResourceBundle's protected method, so code outside the bundle can
	 * read the raw table.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * In opening.msg.choice.pattern, a value of 0 picks the form without a total and 1 or more
	 * adds "de {1}". metadata.delimiters holds four characters: space, slash, greater-than and
	 * less-than.
	 */
	static final Object[][] contents = {
		{"pdf.search.vertical.margin.percent", new Double(0.15)},
		{"pdf.search.vertical.move.percent", new Double(0.15)},
		{"pdf.continuous.overlap", new Integer(40)},
		{
			"landscape.left.border.width",
			new Integer(2)
		},
		{
			"landscape.top.border.height",
			new Integer(2)
		},
		{
			"currentpage.with.pagename.pattern",
			"P\u00e1gina actual: {0} de {1}"
		},
		{
			"currentpage.without.pagename.pattern",
			"P\u00e1gina actual: {0,number,integer} de {1,number,integer}"
		},
		{
			"opening.msg.choice.pattern",
			"0#Abriendo p\u00e1gina {0,number,integer}|1#Abriendo p\u00e1gina {0,number,integer} de {1,number,integer}"
		},
		{"metadata.delimiters", " /><"},
		{
			"custom.end.location.label.pattern",
			"{0,number,integer} de {1,number,integer}"
		},
		{"position.toString.pattern", "{0}.{1} ({2} {3}) : {4} {5}, {6} {7}"},
		{
			"text.position.toString.pattern",
			"PDFTextPositionData x = {0} y = {1} w = {2} h = {3} word -{4}- loc = {5}"
		}
	};
}
