/*
 * Provides one Portuguese resource, the "..." string under "truncated.indicator", which
 * getContents hands to ListResourceBundle for lookup.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

public class NamedTextAreaResources_pt extends ListResourceBundle
{
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        return contents;
    }
    
    private static final Object[][] contents = {
            { "truncated.indicator", "..." }
    };
}
