/*
 * Supplies Spanish page-label formatting through the standard ListResourceBundle: the two ends of
 * a range are joined with a hyphen, and list items are joined with a comma.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SidecarPageNumberProviderResources_es extends ListResourceBundle
{
    final static Object[][] contents = new Object[][] {
        { "pagelabel.range.format", new MessageFormat( "{0} - {1}" ) },
        { "pagelabel.range.list.delimiter", ", " }
    };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
