package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

/**
 * Portuguese uses the same three hyphen forms for both enclitic and mesoclitic separators.
 */
public class CliticUtilResources_pt extends ListResourceBundle {
    /**
     * Separators: hyphen (U+002D), hyphen (U+2010) and non-breaking hyphen (U+2011).
     */
    private static final Object[][] entries = {
        {"enclitic.separator.list", new String[] {"-", "\u2010", "\u2011"}},
        {"mesoclitic.separator.list", new String[] {"-", "\u2010", "\u2011"}}
    };

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return entries;
	}
}
