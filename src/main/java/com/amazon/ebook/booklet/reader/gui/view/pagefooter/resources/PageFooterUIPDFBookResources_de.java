/*
 * German PDF footer texts with limits 0, 1 and 2, plus a last-location pattern and a foreground
 * color.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class PageFooterUIPDFBookResources_de extends ListResourceBundle
{

	/**
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * footer.last_location wraps argument 0 in parentheses, so 57 shows as (57).
	 */
	static final Object[][] contents =
	{
		{ "footer.choice.limits", new double[] { 0, 1, 2 } },
		{ "footer.choice.formats.location", new String[] { "", "Position {1}", "Positionen {1}"} },
		{ "footer.choice.formats.page", new String[] { "", "Seite {1}", "Seiten {1}-{2}"} },
		{ "footer.last_location", "({0})" },
		{ "color.foreground", Colors.f },
	};
}
