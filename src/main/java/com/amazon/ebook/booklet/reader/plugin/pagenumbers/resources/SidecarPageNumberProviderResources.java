/*
 * Supplies a fixed resource bundle for page labels: a MessageFormat that joins two labels into a
 * range, and the delimiter placed between ranges in a list.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SidecarPageNumberProviderResources extends ListResourceBundle
{
    static final Object[][] CONTENTS = {
        { "pagelabel.range.format", new MessageFormat("{0} - {1}"), },
        { "pagelabel.range.list.delimiter", ", "},
    };

    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        return CONTENTS;
    }
}
