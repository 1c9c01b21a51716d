/*
 * Pairs three footer choice limits with three Czech location, page and combined footer text
 * patterns for books.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

/**
 * This file defines the footer formats for books.
 * 
 */

public class PageFooterUIBookResources_cs_CZ extends ListResourceBundle {

	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * Each format array lines up by index with the limits 0, 2 and 4, its first entry is empty,
	 * and placeholders start at {1}.
	 */
	static final Object[][] contents = {{ "footer.choice.limits",
			        new double[] { 0, 2, 4 }},
			{ "footer.choice.formats.location",
				new String[] { "", "Pozice {1}", "Pozice {1}" }},
			{ "footer.choice.formats.page",
				new String[] { "", "Strana {1}", "Strany {1}-{2}" }},
			{ "footer.choice.format",
				new String[] { "", "Pozice {3} z {4}",
					"Strana {1} z {2} \u2022 Pozice {3} z {4}" }}};
}
