/*
 * Supplies en_GB text for the home header's filter and sort controls: spoken prefixes, option
 * names, sort labels and item count patterns for each category. Each filter option pairs a display
 * name with a .format count pattern. Each sort option pairs a short name with a label that starts
 * with By.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HeaderGeneratorResources_en_GB extends ListResourceBundle {
	/**
	 * The .format strings are ChoiceFormat patterns: a count of 0 or of 2 and up picks the plural
	 * text, 1 picks the singular, and a negative count falls back to the first choice. The chosen
	 * text still contains {0,number,integer}, so it must go through MessageFormat, and 5 under
	 * books.format gives Showing 5 Books. The sound entries end in a space because the {0}{1}
	 * prompt formats join their parts directly, so "filter by " followed by Books gives filter by
	 * Books.
	 */
	static final Object[][] contents = {
		{"home.header.filter.sound", "filter by "},
		{"home.header.filter.prompt.format", "{0}{1}"},		
		{"home.header.filter.all", "All My Items"},
		{"home.header.filter.all.format", "0#Showing {0,number,integer} Items|1#Showing {0,number,integer} Item|2#Showing {0,number,integer} Items" },
		{"home.header.filter.books", "Books"},
		{"home.header.filter.books.format", "0#Showing {0,number,integer} Books|1#Showing {0,number,integer} Book|2#Showing {0,number,integer} Books" },
		{"home.header.filter.collections", "Collections"},	
		{"home.header.filter.collections.format", "0#Showing {0,number,integer} Collections|1#Showing {0,number,integer} Collection|2#Showing {0,number,integer} Collections" },
		{"home.header.filter.pdocs", "Personal Docs"},
		{"home.header.filter.pdocs.format", "0#Showing {0,number,integer} Personal Docs|1#Showing {0,number,integer} Personal Doc|2#Showing {0,number,integer} Personal Docs" },
		{"home.header.filter.subs", "Subscriptions"},
		{"home.header.filter.subs.format", "0#Showing {0,number,integer} Subscriptions|1#Showing {0,number,integer} Subscription|2#Showing {0,number,integer} Subscriptions" },
		{"home.header.no.options", ""},
		{"home.header.sort.sound", "sort by "},
		{"home.header.sort.prompt.format", "{0}{1}"},
		{"home.header.sort.author","Author"},
		{"home.header.sort.author.label","By Author"},
		{"home.header.sort.collections","Collections"},
		{"home.header.sort.collections.label","By Collections"},
		{"home.header.sort.collectionsonly","Collections Only"},
		{"home.header.sort.collectionsonly.label","By Collections Only"},
		{"home.header.sort.recent","Most Recent First"},
		{"home.header.sort.recent.label","By Most Recent First"},
		{"home.header.sort.relevance","Relevance"},
		{"home.header.sort.relevance.label","By Relevance"},
		{"home.header.sort.title","Title"},
		{"home.header.sort.title.label","By Title"}
	};
	
	protected Object[][] getContents() {
		return contents;
	}
}
