/*
 * Holds the font cache expiry, 10000, and sweep time, 30000, as Long values.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class FontData extends ListResourceBundle
{
    /**
     * Package-private, so classes in this package can read the array directly.
     */
    static final Object[][] entries = {
        {"font.cache.expiry",          new Long(10000)},
        {"font.cache.sweep.time",      new Long(30000)},
	};

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		return entries;
	}
}
