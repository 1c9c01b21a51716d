/*
 * Supplies Italian-locale values for shared widgets through ListResourceBundle: a cursor height,
 * an audio length format and an ellipsis string.
 */
package com.amazon.ebook.common.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class CommonWidgetsResources_it extends ListResourceBundle {

    @Override
	public Object[][] getContents() {
		return contents;
	}

    /**
     * The ChoiceFormat picks its pattern by seconds: for 90, 60 ≤ 90 < 3600 selects "{1} min. {0}
     * sec.".
     */
    static final Object[][] contents = {
    		{"selectable.underlined.text.cursor.height", new Integer(5)},
    		{
    			"audible.length.format",
    			new ChoiceFormat("0#{0} sec.|60#{1} min. {0} sec.|3600#{2} hr. {1} min. {0} sec.")
    		},
    		{ "truncated.string.ellipsis", "..." },

    };
	
}
