/*
 * Italian bundle with a single entry, the marker text shown when a named text area's content is
 * truncated.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class NamedTextAreaResources_it extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }
    
    private static final Object[][] contents =
    {
        { "truncated.indicator", "..." },
    };
}
