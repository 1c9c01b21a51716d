/*
 * Czech labels for the search buttons: my items, store, google, dictionary, wikipedia and go to
 * web. Each has a .spoken key whose text is read aloud, and here those texts stay in English.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class SearchFeatureResources_cs_CZ extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * The my-items label starts with the private-use character U+F814, which shows as intended
     * only in a font that maps that code point.
     */
    static final Object[][] contents = {
        { "button.search.all.label"     , "\uf814 mé položky" },
        { "button.search.all.spoken"    , "Search my items" },
        { "button.search.store.label"   , "obchod" },
        { "button.search.store.spoken"  , "Search kindle store" },
        { "button.search.google.label"  , "google" },
        { "button.search.google.spoken" , "Search google" },
        { "button.find.definition.label", "slovník" },
        { "button.find.definition.spoken","Search dictionary" },
        { "button.search.wikipedia.label","wikipedia" },
        { "button.search.wikipedia.spoken","Search wikipedia" },
        { "button.goto.web.label"       , "přejít" },
        { "button.goto.web.spoken"      , "Go to the web" },
    };
}
