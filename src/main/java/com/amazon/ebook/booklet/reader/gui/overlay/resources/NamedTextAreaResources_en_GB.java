/*
 * Supplies one en_GB string, the "..." stored as truncated.indicator, through the
 * ListResourceBundle lookup.
 */
package com.amazon.ebook.booklet.reader.gui.overlay.resources;

import java.util.ListResourceBundle;

/**
 * Resources for English.
 */
public class NamedTextAreaResources_en_GB extends ListResourceBundle
{

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
    
    private static final Object[][] contents =
    {
        {"truncated.indicator", "..."}
    };
}
