/*
 * Default clitic bundle with empty enclitic and mesoclitic separator lists, which locale bundles
 * such as the French and Portuguese ones replace with hyphen lists.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class CliticUtilResources extends ListResourceBundle {
    
    private static final Object[][] entries = {
        {"enclitic.separator.list", new String[] {}},
        {"mesoclitic.separator.list", new String[] {}}
    };

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return entries;
	}
}
