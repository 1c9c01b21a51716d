/*
 * Gives German page and location footer texts with their choice limits.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import java.util.ListResourceBundle;

public class PageFooterUIBookResources_de extends ListResourceBundle
{
	/**
	 * Each formats array has three entries, one per limit 0, 2, 4; as ChoiceFormat pairs, 3
	 * selects the middle entry.
	 */
	static final Object[][] contents =
	{
		{ "footer.choice.limits", new double[] { 0, 2, 4 } },
		{ "footer.choice.formats.location", new String[] { "", "Position {1}", "Positionen {1}"} },
		{ "footer.choice.formats.page", new String[] { "", "Seite {1}", "Seiten {1}-{2}"} },
		{ "footer.choice.format", new String[] { "", "Position {3} von {4}", "Seite {1} von {2} \u2022 Position {3} von {4}" }
		}
	};

	protected Object[][] getContents()
	{
		return contents;
	}
}
