/*
 * German labels for the search-result iterator: a result counter, two go-back labels and a stay
 * button text.
 */
package com.amazon.ebook.booklet.reader.plugin.iterator.resources;

import com.amazon.ebook.util.KindleResourceBundle;

public class SearchResultIteratorPanelLanguageResources_de extends KindleResourceBundle {
	{
		// Each %s is filled in argument order, so result.text with 2 and 7 reads "Ergebnis 2/7".
		CONTENTS_DEFAULT = new Object[][] {

			{ "result.text", "Ergebnis %s/%s" },
			{ "goback.page.text", "Zur\u00fcck zu Seite %s" },
			{ "read.here", "Bleiben" },
			{ "goback.location.text", "Zur\u00fcck zu %s" },
		};

		CONTENTS_600x800_167 = new Object[][] {};
		CONTENTS_758x1024_212 = new Object[][] {};
		CONTENTS_1072x1448_300 = new Object[][] {};
	}
}
