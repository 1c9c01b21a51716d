/*
 * Supplies en_GB values for common widgets: an Integer cursor height, a ChoiceFormat for audio
 * lengths and an ellipsis string, all fetched by key.
 */
package com.amazon.ebook.common.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class CommonWidgetsResources_en_GB extends ListResourceBundle
{
    static final Object[][] contents =
    {
        {
            "selectable.underlined.text.cursor.height",
            new Integer(5)
        },

        {
            "audible.length.format",
            new ChoiceFormat("0#{0} sec.|60#{1} min. {0} sec.|3600#{2} hr. {1} min. {0} sec.")
        },

        {
            "truncated.string.ellipsis",
            "..."
        }
    };


    public Object[][] getContents()
    {
        return contents;
    }
}
