/*
 * Portuguese widget resources: a cursor height, an ellipsis and a duration format.
 */
package com.amazon.ebook.common.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class CommonWidgetsResources_pt extends ListResourceBundle {
	
    public Object[][] getContents() {
        return contents;
    }
    
    /**
     * The ChoiceFormat picks a pattern by seconds: 45 gives the seconds pattern, 75 the minutes
     * one, and 3600 or more the hours one.
     */
    static final Object[][] contents = {
            {"selectable.underlined.text.cursor.height", new Integer(5)},
            {"audible.length.format", new ChoiceFormat("0#{0} seg.|60#{1} min. {0} seg.|3600#{2} hr. {1} min. {0} seg.")},
            {"truncated.string.ellipsis", "..."},
    };
}
