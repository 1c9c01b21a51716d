/*
 * Supplies French text for the search-result iterator: the result counter, the stay-here button,
 * and the go-back labels by page or by location.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchResultIteratorPanelLanguageResources_fr extends KindleResourceBundle {

    public SearchResultIteratorPanelLanguageResources_fr() {
        // Each %s is filled in order, so result.text with 3 and 10 reads Résult. 3/10.
        CONTENTS_DEFAULT = new Object[][] { { "result.text", "Résult. %s/%s" },
                { "goback.page.text", "Retour à la page %s" }, { "read.here", "Rester ici", },
                { "goback.location.text", "Retour à l\u2019empl. %s" } };

        CONTENTS_600x800_167 = new Object[0][];
        CONTENTS_758x1024_212 = new Object[0][];
        CONTENTS_1072x1448_300 = new Object[0][];
    }
}
