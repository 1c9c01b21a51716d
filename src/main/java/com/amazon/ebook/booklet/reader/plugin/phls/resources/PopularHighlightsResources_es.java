/*
 * Gives Spanish popular-highlights text as a one-entry ListResourceBundle whose getContents
 * returns a single shared static array.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources_es extends ListResourceBundle
{
    static final Object[][] contents = { { "annotation.label", "Subrayado popular" } };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
