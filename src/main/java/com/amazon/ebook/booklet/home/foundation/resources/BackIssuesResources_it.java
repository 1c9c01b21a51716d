/*
 * Italian header, filter and sort labels for the back-issues view, served by key through
 * ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class BackIssuesResources_it extends ListResourceBundle {

	public Object[][] getContents() {
		return CONTENTS;
	}
	
	/**
	 * All three filter branches hold the same plural text, so a count of 1 reads like 0 or 5.
	 * {0,number,integer} prints the count as a whole number, and the trailing comma is legal Java.
	 */
	static final Object[][] CONTENTS = {
		{ "backissues.header.format", "Numeri arretrati: {0}" },
		{ "backissues.filter.format", "0#Visualizzazione di {0,number,integer} numeri arretrati" +
		                              "|1#Visualizzazione di {0,number,integer} numeri arretrati" +
		                              "|2#Visualizzazione di {0,number,integer} numeri arretrati" },
		{ "backissues.sort.recent.label", "Per pi\u00f9 recenti" },
		{ "backissues.sort.title.label", "Per titolo" },
		{ "backissues.sort.recent", "Pi\u00f9 recenti" },
		{ "backissues.sort.title", "Titolo" },
		{ "backissues.view.sound", "Back Issues" },
	};
}
