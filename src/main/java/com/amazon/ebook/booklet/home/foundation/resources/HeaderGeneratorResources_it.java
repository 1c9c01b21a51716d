/*
 * Italian text for the home header's filter and sort choices: a label for each filter and sort
 * option, count phrases and prompt patterns, all served from one static table through a protected
 * getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HeaderGeneratorResources_it extends ListResourceBundle {
	/**
	 * Each filter *.format value uses ChoiceFormat pattern syntax with limits 0, 1 and 2. A count
	 * of 0 or a negative count picks the first phrase, 1 picks the singular, and 2 or more the
	 * last. {0,number,integer} then prints the count, so 5 books give "Visualizzazione di 5
	 * libri". The prompt patterns put {0} and {1} side by side with nothing between, so any
	 * separator must come from the arguments; the "filter by " and "sort by " sound strings end in
	 * a space. Sort options come in pairs: a short name and a "Per ..." label.
	 */
	static final Object[][] CONTENTS = {
            { "home.header.filter.sound", "filter by " },
			{ "home.header.filter.prompt.format", "{0}{1}" },
			{ "home.header.filter.all", "Tutti i miei elementi" },
			{ "home.header.filter.all.format", "0#Visualizzazione {0,number,integer} elementi|1#Visualizzazione {0,number,integer} elemento|2#Visualizzazione {0,number,integer} elementi" },
			{ "home.header.filter.books", "Libri" },
			{ "home.header.filter.books.format", "0#Visualizzazione di {0,number,integer} libri|1#Visualizzazione di {0,number,integer} libro|2#Visualizzazione di {0,number,integer} libri" },
			{ "home.header.filter.collections", "Raccolte" },
			{ "home.header.filter.collections.format", "0#Visualizzazione di {0,number,integer} raccolte|1#Visualizzazione di {0,number,integer} raccolta|2#Visualizzazione {0,number,integer} raccolte" },
			{ "home.header.filter.pdocs", "Documenti personali" },
			{ "home.header.filter.pdocs.format", "0#Visualizzazione di {0,number,integer} documenti personali|1#Visualizzazione di {0,number,integer} documento personale|2#Visualizzazione di {0,number,integer} documenti personali" },
			{ "home.header.filter.subs", "Abbonamenti" },
			{ "home.header.filter.subs.format", "0#Visualizzazione di {0,number,integer} abbonamenti|1#Visualizzazione di {0,number,integer} abbonamento|2#Visualizzazione di {0,number,integer} abbonamenti" },
			{ "home.header.no.options", "" },
			{ "home.header.sort.sound", "sort by " },
			{ "home.header.sort.prompt.format", "{0}{1}" },
			{ "home.header.sort.author", "Autore" },
			{ "home.header.sort.author.label", "Per autore" },
			{ "home.header.sort.collections", "Raccolte" },
			{ "home.header.sort.collections.label", "Per raccolta" },
			{ "home.header.sort.collectionsonly", "Solo raccolte" },
			{ "home.header.sort.collectionsonly.label", "Solo per raccolte" },
			{ "home.header.sort.recent", "Prima più recenti" },
			{ "home.header.sort.recent.label", "Per più recenti" },
			{ "home.header.sort.relevance", "Rilevanza" },
			{ "home.header.sort.relevance.label", "Per rilevanza" },
			{ "home.header.sort.title", "Titolo" },
			{ "home.header.sort.title.label", "Per titolo" },
	}; 
	
	protected Object[][] getContents() {
		return CONTENTS;
	}
}
