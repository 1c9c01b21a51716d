/*
 * Supplies Portuguese strings for the search-result iterator panel: a result counter, a stay-here
 * action and two return links.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchResultIteratorPanelLanguageResources_pt extends KindleResourceBundle
{
    public SearchResultIteratorPanelLanguageResources_pt()
    {
        super();

        // Every placeholder is a printf-style %s. The two goback keys differ only in whether the
        // argument reads as a page or as an abbreviated location.
        CONTENTS_DEFAULT = new Object[][] {
                { "result.text",           "Resultado %s de %s" },
                { "goback.page.text",      "Voltar \u00e0 p\u00e1gina %s" },
                { "read.here",             "Permanecer aqui" },
                { "goback.location.text",  "Voltar \u00e0 pos. %s" }
        };

        CONTENTS_600x800_167 = new Object[][] {
        };

        CONTENTS_758x1024_212 = new Object[][] {
        };

        CONTENTS_1072x1448_300 = new Object[][] {
        };
    }
}
