package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.util.ListResourceBundle;

/**
 * The font row calls into the font instance when the class loads, so a failure there surfaces as a
 * failed bundle load rather than a missing key.
 */
public class SearchResources_pt extends ListResourceBundle {
	protected Object[][] getContents() {
		return contents;
	}

	/**
	 * MessageFormat treats single quotes as escapes, so a translated pattern holding an apostrophe
	 * must double it; in the URL patterns {0} is substituted as given, so any encoding of the
	 * search term has to happen before formatting.
	 */
	static final Object[][] contents = {

	// Contains the pattern to format the help response.  The parameter is a
    // list of supported shortcuts.
	{ "command.help.pattern", "Atalhos suportados: {0}" },

	// Contains the font for the search entry bar
	{ "search.entry.bar.font", FontProvider.getInstance().getFontWithAntialias( 279, true ) },

	// Contains the pattern to format the date response.  The parameter is a date, 
	// shown with its date, time and time zone.
	{ "command.time.format.pattern", "{0,date,full}\n{0,time,full}\n{0,date,zzz}" },

	// Contains the format for displaying the key of subscribed notes.
	{ "subscribed.note.key.format", "Nota de {0}" },
	
	// Contains the key for the non-subscribed notes.
	{ "note.key", "Nota" },

	// Contains the url that the browser will go to when performing a Web Search.
	{ "search.internet.url.pattern", "http://www.google.com.br/search?q={0}" },

	// Contains the url that the browser will go to when performing a Wikipedia Search.
	{ "search.wiki.url.pattern", "http://pt.wikipedia.org/wiki?search={0}" },

	// Contains the y-offset of the virtual keyboard
	{ "search.virtual.keyboard.y.offset", new Integer( 174 ) },

	// Contains the label for accessing the change font size feature from Search menu.
	{ "search.menu.change.font.size.label", "Alterar o tamanho da fonte" },

	// Contains the label for accessing the change screen orientation feature from Search menu.
	{ "search.menu.change.screen.orientation.label", "Rotação de tela" },
	
	// Contains the zero-based index of the menu item that initially have the focus
	// (top item = 0, second item = 1, ...)
	{ "search.menu.initial.focus.index", new Integer( 0 ) },
	
	// Contains the x- and y- offset of the text in the search entry bar
	{ "search.entry.bar.text.x.offset", new Integer( 14 ) },
	{ "search.entry.bar.text.y.offset", new Integer( 2 ) },

	// Contains the format for entry notes that match the search key.  First param is note.
	{ "search.result.note.entry.format", "Nota: {0}" },

	// Contains the format for entry subscribed notes that match the search key.  
	// First param is note.  Second param is book title.
	{ "search.result.subscribed.note.entry.format", "Nota ({1}): {0}" },
	};
}
