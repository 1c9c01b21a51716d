/*
 * Holds German values for shared widgets: an underline cursor height, a duration format and an
 * ellipsis string.
 */
package com.amazon.ebook.common.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

/**
 * Provides Localized Strings for Common Widgets
 *
 */

public class CommonWidgetsResources_de extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Static, so it is built once and shared. The ChoiceFormat picks a pattern by seconds: 90
     * falls in [60, 3600) and yields "{1} Min. {0} Sek.", whose placeholders are still unfilled.
     */
    static final Object[][] contents = {
    		
    	{"selectable.underlined.text.cursor.height", new Integer(5)},
        
    	{"audible.length.format", new ChoiceFormat("0#{0} Sek.|60#{1} Min. {0} Sek.|3600#{2} Std. {1} Min. {0} Sek.")},
    	
    	{"truncated.string.ellipsis", "..."}, 
    };
}
