/*
 * Czech bundle giving common widgets a cursor height, an audio-length format and an ellipsis
 * string.
 */
package com.amazon.ebook.common.resources;

import java.text.ChoiceFormat;
import java.util.ListResourceBundle;

public class CommonWidgetsResources_cs_CZ extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The ChoiceFormat picks its text by length in seconds: 90 falls between 60 and 3599 and
     * yields "{1} min {0} s", whose placeholders the caller fills.
     */
    static final Object[][] contents = {
        { "selectable.underlined.text.cursor.height" , new Integer(5) },

        { "audible.length.format" , new ChoiceFormat("0#{0} s|60#{1} min {0} s|3600#{2} h {1} min {0} s")},

        { "truncated.string.ellipsis", "..." },
    };
}
