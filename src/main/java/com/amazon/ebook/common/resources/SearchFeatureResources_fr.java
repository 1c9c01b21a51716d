/*
 * French search-button bundle. Each button has a pair of keys: a ".label" entry holding the French
 * on-screen text and a ".spoken" entry holding a phrase in English. getContents returns the static
 * table.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class SearchFeatureResources_fr extends ListResourceBundle {
    
    public Object[][] getContents() {
        return contents;
    }
    
    static final Object[][] contents = {
        {"button.search.all.label",             "\uF814 mes \u00E9l\u00E9ments"},
        {"button.search.all.spoken",            "Search my items"},
        {"button.search.store.label",           "boutique"},
        {"button.search.store.spoken",          "Search kindle store"},
        {"button.search.google.label",          "google"},
        {"button.search.google.spoken",         "Search google"},
        {"button.find.definition.label",        "dictionnaire"},
        {"button.find.definition.spoken",       "Search dictionary"},
        {"button.search.wikipedia.label",       "wikip\u00E9dia"},
        {"button.search.wikipedia.spoken",      "Search wikipedia"},
        {"button.goto.web.label",               "aller \u00E0"},
        {"button.goto.web.spoken",              "Go to the web"},
    };
}
