/*
 * Supplies two German footer patterns in MessageFormat syntax.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

public class AbstractPageFooterUIBookResources_de extends ListResourceBundle
{

	protected Object[][] getContents()
	{
		return contents;
	}

	/**
	 * The percent pattern turns argument 0 into a percentage, so 0.25 shows as 25 percent.
	 */
	private static final Object[][] contents =
	{
		{ "footer.format", "{0,choice}" },
		{ "footer.percentage", "{0,number,percent}" }
	};

}
