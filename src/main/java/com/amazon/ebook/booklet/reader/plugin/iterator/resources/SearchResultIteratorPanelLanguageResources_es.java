/*
 * Supplies the Spanish strings for the search result iterator panel: the result counter, the
 * go-back labels for page and location, and the read-here action.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchResultIteratorPanelLanguageResources_es extends KindleResourceBundle 
{

    public SearchResultIteratorPanelLanguageResources_es()
    {
        // Each %s is filled by position, so "Resultado %s/%s" with 4 and 20 gives "Resultado
        // 4/20".
        CONTENTS_DEFAULT = new Object[][] {
                {"result.text", "Resultado %s/%s"},
                {"goback.page.text", "Volver a la p\u00e1gina %s"},
                {"read.here", "Seguir aqu\u00ed"},
                {"goback.location.text", "Volver a pos. %s"}
        };

        CONTENTS_600x800_167 = new Object[0][0];  // es

        CONTENTS_758x1024_212 = new Object[0][0]; // es

        CONTENTS_1072x1448_300 = new Object[0][0]; // es

    }
}
