/*
 * Holds the Italian pattern for showing a page-label range and the delimiter that separates ranges
 * in a list.
 */
package com.amazon.ebook.booklet.reader.pagenumbers.resources;

import java.util.ListResourceBundle;

public class SidecarPageNumberProviderResources_it extends ListResourceBundle
{

    /**
     * Filling the range pattern with 5 and 9 gives "5 - 9". Joined by the delimiter, two ranges
     * read "5 - 9, 12 - 14".
     */
    static final Object[][] contents =
    {
        {
            "pagelabel.range.format", "{0} - {1}"
        },
        {
            "pagelabel.range.list.delimiter", ", "
        }
    };

    public Object[][] getContents()
    {
        return contents;
    }
}
