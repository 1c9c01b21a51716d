/*
 * French string utility resources: one key, ellipses, mapped to the single horizontal ellipsis
 * character U+2026.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class StringUtilResources_fr extends ListResourceBundle 
{
    static final Object[][] CONTENTS = new Object[][] 
	 {
		{ "ellipses", "\u2026"},
	};
    
    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
	public Object[][] getContents() 
	{
		return CONTENTS;
	}
}
