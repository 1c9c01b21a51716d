/*
 * Gives en_GB text for the search buttons. Each button has a .label key, for the text shown, and a
 * .spoken key holding a fuller phrase, so both keys of a pair should change together.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class SearchFeatureResources_en_GB extends ListResourceBundle
{
    /**
     * Static and shared by all instances; the trailing commas inside each pair are legal in Java
     * array initialisers.
     */
    static final Object[][] contents =
    {
        {
            "button.search.all.label",
            "\uf814 my items",
        },

        {
            "button.search.all.spoken",
            "Search my items",
        },

        {
            "button.search.store.label",
            "store",
        },

        {
            "button.search.store.spoken",
            "Search kindle store",
        },

        {
            "button.search.google.label",
            "google",
        },

        {
            "button.search.google.spoken",
            "Search google",
        },

        {
            "button.find.definition.label",
            "dictionary",
        },

        {
            "button.find.definition.spoken",
            "Search dictionary",
        },

        {
            "button.search.wikipedia.label",
            "wikipedia",
        },

        {
            "button.search.wikipedia.spoken",
            "Search wikipedia",
        },

        {
            "button.goto.web.label",
            "go to",
        },

        {
            "button.goto.web.spoken",
            "Go to the web",
        },
    };


    public Object[][] getContents()
    {
        return contents;
    }
}
