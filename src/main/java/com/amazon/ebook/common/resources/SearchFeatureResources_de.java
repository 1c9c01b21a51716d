/*
 * Gives German labels for the search and lookup buttons; each button has a label key paired with a
 * spoken key that holds an English phrase.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class SearchFeatureResources_de extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * The search-all label begins with the Unicode private-use character U+F814, so how it looks
	 * depends on the font used to draw it.
	 */
	static final Object[][] contents = {
	/* Button titles */
	{"button.search.all.label", "\uF814 Meine Inhalte"},
	{"button.search.all.spoken", "Search my items"},
	{"button.search.store.label", "Shop"},
	{"button.search.store.spoken", "Search kindle store"},
	{"button.search.google.label", "Google"},
	{"button.search.google.spoken", "Search google"},
	{"button.find.definition.label", "W\u00f6rterbuch"},
	{"button.find.definition.spoken", "Search dictionary"},
	{"button.search.wikipedia.label", "Wikipedia"},
	{"button.search.wikipedia.spoken", "Search wikipedia"},
	{"button.goto.web.label", "Gehe zu"},
	{"button.goto.web.spoken", "Go to the web"},
  };
}
