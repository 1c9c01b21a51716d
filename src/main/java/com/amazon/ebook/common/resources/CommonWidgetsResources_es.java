/*
 * Spanish common-widget values of mixed types (an Integer, a ChoiceFormat and a String), so
 * callers read each one with getObject and cast it per key.
 */
package com.amazon.ebook.common.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class CommonWidgetsResources_es extends ListResourceBundle {
    
    /**
     * ChoiceFormat picks the pattern with the highest limit not above the number: 125 selects the
     * 60 pattern, "{1} min. {0} seg.", and 3600 or more selects the hours pattern.
     */
    static final Object[][] contents = {
        { "selectable.underlined.text.cursor.height", new Integer(5) },
        { "audible.length.format",
          new ChoiceFormat("0#{0} seg.|60#{1} min. {0} seg.|3600#{2} hr. {1} min. {0} seg.")},
        { "truncated.string.ellipsis", "...", }
    };
    
    public Object[][] getContents() {
        return contents;
    }
}
