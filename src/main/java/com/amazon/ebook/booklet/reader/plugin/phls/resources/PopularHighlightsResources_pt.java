package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

/**
 * Simple bundle for just what popular highlighting needs now.
 */
public class PopularHighlightsResources_pt extends ListResourceBundle
{
    /**
     * One row per key; "annotation.label" is the only key this bundle answers, and other keys are
     * left to ListResourceBundle's normal lookup.
     */
    static final Object[][] RD = { { "annotation.label", "Destaque popular"}};


    /**
     * Returns the shared static array itself, so callers must not modify it.
     */
    public Object[][] getContents()
    {
        return RD;
    }
}
