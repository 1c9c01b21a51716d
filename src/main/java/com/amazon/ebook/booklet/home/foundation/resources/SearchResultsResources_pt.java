/*
 * Supplies Portuguese strings, a font, layout numbers and formats for the search results view,
 * including the spoken phrases under the sound keys. Two formats appear twice: once as a pattern
 * string under a .format key and once as a prebuilt MessageFormat under a .message.format key. The
 * count headers are stored as choice patterns.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class SearchResultsResources_pt extends ListResourceBundle
{
	/**
	 * The header and sound entries use ChoiceFormat limits. In 0#…|1#…|2#…, a count of 0 selects
	 * the first branch, 1 selects the singular and 2 or more selects the last. Once the chosen
	 * branch is run through MessageFormat, a count of 7 in the all filter gives "Resultados: 7
	 * itens". In sr.results.sound, 1< matches any count above 1. The group entry has no
	 * placeholder, so only the word is chosen. The match count format wraps its argument in
	 * parentheses, so 12 becomes "(12)". The search term format joins its two arguments with a
	 * single space.
	 */
	static final Object[][] CONTENTS =
	{
		{ "sr.matchcount.font", FontProvider.getInstance().getFont( 273 ) },
		{ "sr.matchcount.left.offset", new Integer( 0 ) },
		{ "sr.matchcount.left.width", new Integer( 60 ) },
		{ "sr.matchcount.baseline.offset", new Integer( 33 ) },
		{ "sr.matchcount.format", "({0})" },
		{ "sr.matchcount.message.format", new MessageFormat( "({0,number,integer})" ) },
		{ "sr.notenoughspace.str", "Sua pesquisa não pode ser concluída porque a memória do Kindle é insuficiente. Por favor, libere memória removendo conteúdo da página inicial." },
		{ "sr.notyetindexed.groupingtitle.str.1", "Itens ainda não indexados" },
		{ "sr.notyetindexed.groupingtitle.str.2", "" },
		{ "sr.yml.shortcut.prefix", "archiv" },
		{ "sr.backissues.shortcut.prefix", "back" },
		{ "sr.header.filter.all.format", "0#Resultados: {0,number,integer} itens|1#Resultados: {0,number,integer} item|2#Resultados: {0,number,integer} itens" },
		{ "sr.header.filter.books.format", "0#Search Results: {0,number,integer} Books|1#Search Results: {0,number,integer} Book|2#Search Results: {0,number,integer} Books" },
		{ "sr.header.filter.collections.format", "0#Search Results: {0,number,integer} Collections|1#Search Results: {0,number,integer} Collection|2#Search Results: {0,number,integer} Collections" },
		{ "sr.header.filter.subs.format", "0#Search Results: {0,number,integer} Periodicals|1#Search Results: {0,number,integer} Periodical|2#Search Results: {0,number,integer} Periodicals" },
		{ "sr.header.filter.pdocs.format", "0#Search Results: {0,number,integer} Personal Docs|1#Search Results: {0,number,integer} Personal Doc|2#Search Results: {0,number,integer} Personal Docs" },
		{ "sr.results.sound", "0#{0,number,integer} search results, |1#{0,number,integer} search result, |1<{0,number,integer} search results, " },
		{ "sr.view.sound", "search results" },
		{ "sr.pause.sound", ", " },
		{ "sr.archiveditems.citem.text.1", "Itens arquivados" },
		{ "sr.archiveditems.citem.text.2", " " },
		{ "sr.backissues.citem.text.1", "Periódicos: Edições passadas" },
		{ "sr.backissues.citem.text.2", "" },
		{ "sr.search.term.format", "{0} {1}" },
		{ "sr.search.term.message.format", new MessageFormat( "{0} {1}" ) },
		{ "sr.search.results.list.item.font.draw.color", Colors.f },
		{ "sr.search.results.list.item.sound.pause", ", " },
		{ "sr.search.results.list.item.sound.space", " " },
		{ "sr.search.results.list.item.sound.collection", "coleção" },
		{ "sr.search.results.list.item.sound.group", "0#itens|1#item|2#itens" },
	};


	/**
	* @see java.util.ListResourceBundle#getContents()
	*/
    public Object[][] getContents()
    {
		// Returns the shared array. Every lookup of a .message.format key therefore gets the same
		// MessageFormat instance.
		return CONTENTS;
    }
}
