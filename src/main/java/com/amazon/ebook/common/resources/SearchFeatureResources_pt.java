/*
 * Pairs each search button with a Portuguese visible label and an English spoken text, stored
 * under the .label and .spoken keys.
 */
package com.amazon.ebook.common.resources;

import java.util.ListResourceBundle;

public class SearchFeatureResources_pt extends ListResourceBundle {

	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Shared static table; the search-all label begins with one escaped character ahead of the
	 * words, so code that measures or matches that label sees the character too.
	 */
	static final Object[][] contents = {

			{ "button.search.all.label", "\uf814 meus itens" },
			{ "button.search.all.spoken", "Search my items" },
			{ "button.search.store.label", "loja" },
			{ "button.search.store.spoken", "Search kindle store" },
			{ "button.search.google.label", "google" },
			{ "button.search.google.spoken", "Search google" },
			{ "button.find.definition.label", "dicion\u00E1rio" },
			{ "button.find.definition.spoken", "Search dictionary" },
			{ "button.search.wikipedia.label", "wikip\u00E9dia" },
			{ "button.search.wikipedia.spoken", "Search wikipedia" },
			{ "button.goto.web.label", "ir para" },
			{ "button.goto.web.spoken", "Go to the web" },
	};
}
