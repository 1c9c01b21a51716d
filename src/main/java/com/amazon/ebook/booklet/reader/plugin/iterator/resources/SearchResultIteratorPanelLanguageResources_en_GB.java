package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Visible texts for the search result iterator. Each %s is filled positionally, so "Result %s of
 * %s" needs the current result before the total.
 */
public class SearchResultIteratorPanelLanguageResources_en_GB
        extends KindleResourceBundle
{
    public SearchResultIteratorPanelLanguageResources_en_GB() {
        super();

        CONTENTS_DEFAULT = new Object[][]
        {
            { "result.text", "Result %s of %s" },
            { "goback.page.text", "Back to page %s" },
            { "read.here", "Stay here" },
            { "goback.location.text", "Back to loc %s" },
        };

        CONTENTS_600x800_167 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_758x1024_212 = new Object[][]
        {
            // There are no resolution-specific resources in this bundle.
        };

        CONTENTS_1072x1448_300 = new Object[][]
        {
           // There are no resolution-specific resources in this bundle.
        };
    }
}
