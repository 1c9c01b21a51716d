/*
 * Supplies Portuguese-locale PDF reader settings and MessageFormat patterns as key/value pairs:
 * search and overlap numbers, border sizes, page-position strings and toString layouts.
 */
package com.amazon.ebook.booklet.pdfreader.impl.resources;

import java.util.ListResourceBundle;

public class PDFResources_pt extends ListResourceBundle
{
	/**
	 * Public here, and returns the shared static table itself.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The two search values are Double and the other numbers are Integer, so callers must cast to
	 * match. With arguments 3 and 10, the currentpage.without.pagename pattern formats as Página
	 * atual 3 de 10.
	 */
	static final Object[][] contents =
	{
		{ "pdf.search.vertical.margin.percent", new Double( .15d ) },
		{ "pdf.search.vertical.move.percent", new Double( .15d ) },
		// vertical overlap for continuous mode
		{ "pdf.continuous.overlap", new Integer( 40 ) },
		// border sizes for landscape mode
		{ "landscape.left.border.width", new Integer( 2 ) },
		{ "landscape.top.border.height", new Integer( 2 ) },
		{ "currentpage.with.pagename.pattern", "Página atual {0} de {1}" },
		{ "currentpage.without.pagename.pattern", "Página atual {0,number,integer} de {1,number,integer}" },
		{ "opening.msg.choice.pattern", "0#Abrindo a página {0,number,integer}|1#Abrindo a página {0,number,integer} de {1,number,integer}" },
		/** for parsing PDF metadata */
		{ "metadata.delimiters", " /><" },
		{ "custom.end.location.label.pattern", "{0,number,integer} de {1,number,integer}" },
		{ "position.toString.pattern", "{0}.{1} ({2} {3}) : {4} {5}, {6} {7}" },
		{ "text.position.toString.pattern", "PDFTextPositionData x = {0} y = {1} w = {2} h = {3} word -{4}- loc = {5}" },
	};
}
