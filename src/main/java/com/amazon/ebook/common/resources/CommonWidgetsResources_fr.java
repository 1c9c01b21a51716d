/*
 * French ListResourceBundle for shared widget values; getContents returns the static table, so
 * lookups by key read these entries directly.
 */
package com.amazon.ebook.common.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class CommonWidgetsResources_fr extends ListResourceBundle {

    public Object[][] getContents(){
        return contents;
    }

    static final Object[][] contents = {
        {"selectable.underlined.text.cursor.height", new Integer(5)},
        
        {"audible.length.format", new ChoiceFormat("0#{0} sec.|60#{1} min. {0} sec.|3600#{2} h. {1} min. {0} sec.")},

        {"truncated.string.ellipsis", "..."},

    };
}
