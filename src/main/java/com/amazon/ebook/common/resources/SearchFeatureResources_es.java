/*
 * Spanish search-button texts in pairs: each ".label" key holds the Spanish caption, and the
 * matching ".spoken" key holds English text.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class SearchFeatureResources_es extends ListResourceBundle {
    
    /**
     * Keys must stay unique, because ListResourceBundle builds its lookup map from these rows
     * once, on first access.
     */
    static final Object[][] contents = {
        { "button.search.all.label", "\uf814 mi contenido" },
        { "button.search.all.spoken", "Search my items" },
        { "button.search.store.label", "tienda" },
        { "button.search.store.spoken", "Search kindle store" },
        { "button.search.google.label", "google" },
        { "button.search.google.spoken", "Search google" },
        { "button.find.definition.label", "diccionario" },
        { "button.find.definition.spoken", "Search dictionary" },
        { "button.search.wikipedia.label", "wikipedia" },
        { "button.search.wikipedia.spoken", "Search wikipedia" },
        { "button.goto.web.label", "ir a" },
        { "button.goto.web.spoken", "Go to the web"}
    };
    
    /**
     * Returns the static array itself, so any change to its rows would affect every instance of
     * this bundle.
     */
    public Object[][] getContents() {
        return contents;
    }
}
