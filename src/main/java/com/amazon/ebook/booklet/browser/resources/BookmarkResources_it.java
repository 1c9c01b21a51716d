/*
 * Supplies the Italian default bookmark list as one ListResourceBundle entry whose value is a
 * table of name and address pairs rather than a string.
 */
package com.amazon.ebook.booklet.browser.resources;

import java.util.ListResourceBundle;

public class BookmarkResources_it extends ListResourceBundle {

	/**
	 * Each inner row holds a display name at index 0 and its address at index 1, so a reader must
	 * cast the value to String[][].
	 */
	static final Object[][] contents = {
		{"bookmarks.default.list", new String[][] {
			{ "Amazon", "http://www.amazon.it" },
			{ "Wikipedia", "http://it.wikipedia.org" },
			{ "Google", "http://www.google.it" },
			{ "Gmail", "http://m.gmail.com" },
			{ "Yahoo", "http://it.yahoo.com" },
			{ "Yahoo Mail", "http://m.yahoo.com/mail?.intl=it" },
			{ "La Repubblica", "http://www.repubblica.it" },
			{ "Corriere della Sera", "http://www.corriere.it" },
			{ "Facebook", "http://touch.facebook.com" },
			{ "Twitter", "http://mobile.twitter.com" },
			{ "Internet Movie DB", "http://www.imdb.it" }
		}},
	};
	
	protected Object[][] getContents() {
	    return contents;
	}
}
