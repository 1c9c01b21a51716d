/*
 * Supplies British English text for the popular highlight annotation label through a one-entry
 * list resource bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources_en_GB extends ListResourceBundle
{
    static final Object[][] RD =
    {
        {"annotation.label", "Popular Highlight"},
    };

    /**
     * @inheritDoc
     */
    public Object[][] getContents()
    {
        return RD;
    }
}
