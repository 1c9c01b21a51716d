package com.amazon.ebook.booklet.home.foundation.resources;

import com.amazon.ebook.framework.font.FontProvider;
import com.amazon.ebook.framework.gui.Colors;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * Italian search-results bundle; keys absent here are looked up in the parent bundle, if one
 * exists.
 */
public class SearchResultsResources_it extends ListResourceBundle {
	
	/**
	 * The *.format strings use ChoiceFormat limits: a count picks the last limit not above it, so
	 * 0 gives "elementi", 1 gives "elemento" and 7 gives "elementi". Negative counts take the
	 * first branch. In sr.results.sound, 1< means strictly above one, so 2 gives "2 search
	 * results, " with its trailing separator. The MessageFormat entries require Number arguments,
	 * while the plain {0} templates accept any object. Font entries call FontProvider.getInstance() while
	 * this class initialises.
	 */
	static final Object [][] contents = {
			{ "sr.matchcount.font",				FontProvider.getInstance().getFont(273) },
			{ "sr.matchcount.left.offset",			new Integer(0) },
			{ "sr.matchcount.left.width",			new Integer(60) },
			{ "sr.matchcount.baseline.offset",		new Integer(33) },
			{ "sr.matchcount.format",				"({0})" },	
			{ "sr.matchcount.message.format",		new MessageFormat("({0,number,integer})") },

			{ "sr.notenoughspace.str",				"Impossibile completare la ricerca - Memoria del Kindle insufficiente. Liberare spazio in memoria rimuovendo contenuto dalla Homepage." },

			{ "sr.notyetindexed.groupingtitle.str.1",	"Elementi non ancora indicizzati" },
			{ "sr.notyetindexed.groupingtitle.str.2",	"" },

			{ "sr.yml.shortcut.prefix",	"archiv" },
			{ "sr.backissues.shortcut.prefix",	"back" },
				
			{ "sr.header.filter.all.format",		"0#Risultati di ricerca: {0,number,integer} elementi" +
																	"|1#Risultati di ricerca: {0,number,integer} elemento" +
																	"|2#Risultati di ricerca: {0,number,integer} elementi" },

			{ "sr.header.filter.books.format",		"0#Search Results: {0,number,integer} Books" +
																	"|1#Search Results: {0,number,integer} Book" +
																	"|2#Search Results: {0,number,integer} Books" },

			{ "sr.header.filter.collections.format",	"0#Search Results: {0,number,integer} Collections" +
																	"|1#Search Results: {0,number,integer} Collection" +
																	"|2#Search Results: {0,number,integer} Collections" },

			{ "sr.header.filter.subs.format",		"0#Search Results: {0,number,integer} Periodicals" +
																	"|1#Search Results: {0,number,integer} Periodical" +
																	"|2#Search Results: {0,number,integer} Periodicals" },

			{ "sr.header.filter.pdocs.format",		"0#Search Results: {0,number,integer} Personal Docs" +
																	"|1#Search Results: {0,number,integer} Personal Doc" +
																	"|2#Search Results: {0,number,integer} Personal Docs" },

			{ "sr.results.sound",					"0#{0,number,integer} search results, " +
																	"|1#{0,number,integer} search result, " +
																	"|1<{0,number,integer} search results, " },

			{ "sr.view.sound",						"search results" },
			{ "sr.pause.sound",					", " },
			
			{ "sr.archiveditems.citem.text.1",	"Elementi archiviati" },
			{ "sr.archiveditems.citem.text.2",	" " },
			
			{ "sr.backissues.citem.text.1",	"Periodici: edizioni arretrate" },
			{ "sr.backissues.citem.text.2",	"" },
			
			{ "sr.search.term.format",					"{0} {1}" },
			{ "sr.search.term.message.format",			new MessageFormat("{0} {1}") },

			{ "sr.search.results.list.item.font.draw.color", Colors.f },
			{ "sr.search.results.list.item.sound.pause",  ", " },
			{ "sr.search.results.list.item.sound.space", " " },
			{ "sr.search.results.list.item.sound.collection", "raccolta" },
			{ "sr.search.results.list.item.sound.group", "0#elementi|1#elemento|2#elementi" },
	};

	/** Overridden so that our resources are returned */
	public Object[][] getContents() 
	{
		return contents;
	}
}
