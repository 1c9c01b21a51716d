package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * French defines only enclitic separators; the mesoclitic list falls back to the empty base entry.
 */
public class CliticUtilResources_fr extends ListResourceBundle {
    /**
     * Separators: hyphen (U+002D), hyphen (U+2010) and non-breaking hyphen (U+2011).
     */
    private static final Object[][] entries = {
        {"enclitic.separator.list", new String[] {"-", "\u2010", "\u2011"}}
    };

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return entries;
	}
}
