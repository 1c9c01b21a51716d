/*
 * Holds the Dutch labels for the search result navigation panel in the inherited default table,
 * and leaves the three resolution-named tables empty.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/** nl localized bundle */
public class SearchResultIteratorPanelLanguageResources_nl extends KindleResourceBundle
{
    /** Instantiates a new resource table */
    public SearchResultIteratorPanelLanguageResources_nl()
    {
        CONTENTS_DEFAULT = new Object[][]
        {
            // search result navigation panel
            {"result.text",                 "\u00a0Result. %s v. %s"},
            {"goback.page.text",            "Terug naar pagina %s"},
            {"read.here",                   "Blijf"},
            {"goback.location.text",        "Naar loc. %s"},
        };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
