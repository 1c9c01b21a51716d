package com.amazon.ebook.booklet.reader.impl.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * A collection of localized resources for the Sample Book Footer.
 */
public class SampleBookFooterResources_de extends KindleResourceBundle
{
	/**
	 * Default constructor.
	 */
	public SampleBookFooterResources_de()
	{
		// The default table is left empty on purpose, so this bundle only supplies
		// density-specific heights.
		CONTENTS_DEFAULT = new Object[][]{
			//no default localized values
		};
		
		// Panel height is 63 at 167 density and 80 at 212, close to the density ratio.
		CONTENTS_DPI_167 = new Object[][] {
			{ "sample.book.footer.panel.height", new Integer(63) },
		};
		CONTENTS_DPI_212 = new Object[][] {
            { "sample.book.footer.panel.height", new Integer(80) }
        };
	}
}
