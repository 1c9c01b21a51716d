/*
 * Provides the en_GB header text, the spoken view name and the item count pattern for the
 * dictionaries list.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeDictionaryResources_en_GB extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}
	
    /**
     * The filter format is a ChoiceFormat pattern: a count of 1 selects Dictionary and 2 or more
     * selects Dictionaries, then MessageFormat fills {0}, so 3 gives Showing 3 Dictionaries.
     */
    static final Object[][] contents = {
		{"dictionaries.header.text", "Dictionaries"},
		
		/** 
		 *  N number of dictionaries
		 */
		{ "dictionaries.filter.format", 
		  "0#Showing {0,number,integer} Dictionaries |1#Showing {0,number,integer} Dictionary|2#Showing {0,number,integer} Dictionaries" },
		 
		 { "dictioaries.view.sound", "Dictionaries" }
    };
}
