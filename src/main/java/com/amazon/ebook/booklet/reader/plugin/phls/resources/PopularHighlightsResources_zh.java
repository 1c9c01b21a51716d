/*
 * Java's locale lookup chooses this _zh bundle for Chinese. Its getContents returns the static
 * one-row table that pairs a key with its display string.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources_zh extends ListResourceBundle
{

    public PopularHighlightsResources_zh()
    {
    }

    public Object[][] getContents()
    {
        return CONTENTS;
    }

    static final Object CONTENTS[][] = {
        {
            "annotation.label", "\u70ED\u95E8\u6807\u6CE8"
        }
    };

}
