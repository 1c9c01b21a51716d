/*
 * Supplies the Czech option names, sort labels, spoken prefixes and count formats for the home
 * screen's filter and sort header. Each sort option has a short name and a longer label. Each
 * prompt format joins a spoken prefix ({0}) with an option name ({1}) with no separator, so the
 * prefix keeps its own trailing space.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HeaderGeneratorResources_cs_CZ extends ListResourceBundle
{
	/**
	 * The .format strings use ChoiceFormat pattern syntax with limits 0#, 1#, 1< and 4<. A count
	 * of 0 picks the first text, 1 the second, 2 to 4 the third, and 5 or more the fourth, so 3
	 * gives the "položky" form and 5 the "položek" form. The subscriptions pattern has only 0#, 1#
	 * and 2#, so every count of 2 or more takes its last text. The {0,number,integer} inside each
	 * choice still needs the count passed as argument 0.
	 */
	static final Object[][] contents =
	{
			{ "home.header.filter.sound", "filter by " }, 
			{ "home.header.filter.prompt.format", "{0}{1}" },

			{ "home.header.filter.all", "Všechny položky"},
			{ "home.header.filter.all.format", "0#Zobrazeno {0,number,integer} položek|1#Zobrazena {0,number,integer} položka|1<Zobrazeny {0,number,integer} položky|4<Zobrazeno {0,number,integer} položek"},

			{ "home.header.filter.books", "Knihy" }, 
			{ "home.header.filter.books.format", "0#Zobrazeno {0,number,integer} knih|1#Zobrazena {0,number,integer} kniha|1<Zobrazeny {0,number,integer} knihy|4<Zobrazeno {0,number,integer} knih"},

			{ "home.header.filter.collections", "Kolekce" }, 
			{ "home.header.filter.collections.format",	"0#Zobrazeno {0,number,integer} kolekcí|1#Zobrazena {0,number,integer} kolekce|1<Zobrazeny {0,number,integer} kolekce|4<Zobrazeno {0,number,integer} kolekcí"},

			{ "home.header.filter.pdocs", "Osobní dokumenty" }, 
			{ "home.header.filter.pdocs.format", "0#Zobrazeno {0,number,integer} uživatelských dokumentů|1#Zobrazen {0,number,integer} uživatelský dokument|1<Zobrazeny {0,number,integer} uživatelské dokumenty|4<Zobrazeno {0,number,integer} uživatelských dokumentů" },

			{ "home.header.filter.subs", "Předplatné" }, 
			{ "home.header.filter.subs.format", "0#Zobrazení {0,number,integer} předplatných|1#Zobrazení {0,number,integer} předplatného|2#Zobrazení {0,number,integer} předplatných" },

			{ "home.header.no.options", "" },

			{ "home.header.sort.sound", "sort by " }, 
			{ "home.header.sort.prompt.format", "{0}{1}" },

			{ "home.header.sort.author", 	"Autor" }, 
			{ "home.header.sort.author.label", "Podle autora"},

			{ "home.header.sort.collections", 	"Kolekce" }, 
			{ "home.header.sort.collections.label", 	"Podle kolekcí" },

			{ "home.header.sort.collectionsonly", 	"Pouze kolekce" }, 
			{ "home.header.sort.collectionsonly.label", 	"Pouze podle kolekcí"},

			{ "home.header.sort.recent", 	"Nedávné nahoře" }, 
			{ "home.header.sort.recent.label", 	"Nedávné nahoře" }, 

			{ "home.header.sort.relevance", 	"Relevance" }, 
			{ "home.header.sort.relevance.label", 	"Podle relevance" },

			{ "home.header.sort.title", 	"Název" }, 
			{ "home.header.sort.title.label", 	"Podle názvu" },

			};

	protected Object[][] getContents()
	{
		return contents;
	}
}
