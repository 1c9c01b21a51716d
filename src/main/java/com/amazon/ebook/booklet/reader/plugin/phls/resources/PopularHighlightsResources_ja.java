/*
 * Supplies the Japanese popular-highlights label through the standard ListResourceBundle contents
 * table.
 */
package com.amazon.ebook.booklet.reader.plugin.phls.resources;

import java.util.ListResourceBundle;

public class PopularHighlightsResources_ja extends ListResourceBundle {
    static final Object[][] RD = { 
            { "annotation.label", "ポピュラー・ハイライト" } 
    };

    public Object[][] getContents() {
        return RD;
    }
}
