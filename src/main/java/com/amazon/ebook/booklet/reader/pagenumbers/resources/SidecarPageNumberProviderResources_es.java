package com.amazon.ebook.booklet.reader.pagenumbers.resources;

import java.util.ListResourceBundle;

/**
 * Localizable resources for the SidecarPageNumberProvider.
 */
public class SidecarPageNumberProviderResources_es extends ListResourceBundle
{
    /**
     * {0} and {1} are the first and last labels of a range, and ranges in a list are joined by the
     * delimiter.
     */
    static final Object[][] contents = new Object[][]
    {
        { "pagelabel.range.format", "{0} - {1}" },
        { "pagelabel.range.list.delimiter", ", " }
    };
    
    /**
     * Returns the contents of this resource bundle
     * 
     * @return
     *     The key/value pairs of this bundle
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array rather than a copy.
        return contents;
    }
}
