/*
 * Gives UK English formats for page label ranges: "{0} - {1}" with 5 and 9 reads "5 - 9", and
 * ranges in a list are separated by a comma and a space.
 */
package com.amazon.ebook.booklet.reader.pagenumbers.resources;

import java.util.ListResourceBundle;

public class SidecarPageNumberProviderResources_en_GB extends ListResourceBundle {

    /**
     * Resources for SidecarPageNumberProvider
     */
    static final Object[][] contents =
        {
        {"pagelabel.range.format", "{0} - {1}"},
        {"pagelabel.range.list.delimiter", ", "}
        };

    /**
     * The resources contained in this bundle.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
