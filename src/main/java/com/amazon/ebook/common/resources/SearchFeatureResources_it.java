/*
 * Gives the Italian-locale label and spoken strings for the search and lookup buttons, returning
 * one shared static array from getContents.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class SearchFeatureResources_it extends ListResourceBundle {

    @Override
	public Object[][] getContents() {
		return contents;
	}

    /**
     * Each button has a .label key for displayed text and a .spoken key; the spoken values stay
     * English. The all-items label begins with a Unicode private-use code point rather than plain
     * text.
     */
    static final Object[][] contents = {
    		{"button.search.all.label", "\uf814 miei elementi"},
    		{"button.search.all.spoken", "Search my items"},
    		{"button.search.store.label", "store"},
    		{"button.search.store.spoken", "Search kindle store"},
    		{"button.search.google.label", "google"},
    		{"button.search.google.spoken", "Search google"},
    		{"button.find.definition.label", "dizionario"},
    		{"button.find.definition.spoken", "Search dictionary"},
    		{"button.search.wikipedia.label", "wikipedia"},
    		{"button.search.wikipedia.spoken", "Search wikipedia"},
    		{"button.goto.web.label", "vai a"},
    		{"button.goto.web.spoken", "Go to the web"},
    };
}
