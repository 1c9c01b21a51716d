/*
 * Holds one entry, the popular-highlight annotation label, and getContents returns the shared
 * static CONTENTS array itself, so every caller gets the same table object.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources_sq extends ListResourceBundle
{
    public PopularHighlightsResources_sq()
    {
    }

    public Object[][] getContents()
    {
        return CONTENTS;
    }

    static final Object CONTENTS[][] = {
        {
            "annotation.label", "61077\u300cP\u00f2p\u00f9l\u00e0r H\u00ecghl\u00edght\u300d"
        }
    };
}
