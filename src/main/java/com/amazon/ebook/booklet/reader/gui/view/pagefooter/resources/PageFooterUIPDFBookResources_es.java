/*
 * Supplies the Spanish footer text for PDF books. It holds a limits array, matching location and
 * page format arrays, a last-location pattern and the footer text colour.
 */
package com.amazon.ebook.booklet.reader.gui.view.pagefooter.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Spanish footer resources for PDF books.
 */
public class PageFooterUIPDFBookResources_es extends ListResourceBundle {

	public Object[][] getContents()
	{
		return contents;
	}
	
	/**
	 * Both format arrays have three entries to line up with the limits 0, 1 and 2, and each first
	 * entry is empty. The page range uses {1} and {2}.
	 */
	static final Object[][] contents = new Object[][] {
			
            { "footer.choice.limits", new double[] { 0, 1, 2 } },

            { "footer.choice.formats.location",
                new String[] { "", "Posición {1}", "Posiciones {1}" } },

            { "footer.choice.formats.page",
                new String[] { "", "Página {1}", "Páginas {1}-{2}" } },
                
            { "footer.last_location", "({0})" },

			{ "color.foreground", Colors.f } // footer text

	};
	
}
