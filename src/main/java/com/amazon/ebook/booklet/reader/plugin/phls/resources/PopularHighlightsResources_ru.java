/*
 * Supplies the Russian label for a popular highlight annotation as a fixed one-entry key/value
 * table that ListResourceBundle looks up.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources_ru extends ListResourceBundle
{
    static final Object[][] contents = {
        {"annotation.label", "Популярный выделенный отрывок"},
    };

    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
