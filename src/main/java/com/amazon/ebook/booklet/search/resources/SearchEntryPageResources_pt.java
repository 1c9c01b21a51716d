package com.amazon.ebook.booklet.search.resources;

import com.amazon.ebook.framework.font.FontProvider;

import java.awt.Point;
import java.util.ListResourceBundle;

/** 
 * Resource bundle that contains localizable strings for the search entry UI page.
 */
public class SearchEntryPageResources_pt extends ListResourceBundle {

	/**
	 * Point values give each button's column and row in the grid, so each pair must stay unique or
	 * two buttons share a cell; the six buttons fill two columns by three rows.
	 */
	static final Object[][] contents = {

	    // Contains label for button that will search all local content
		{ "button.search.all", new Point( 0, 0 ) },
		{ "button.search.all.width", new Integer( 260 ) },
		{ "button.search.all.label", "pesquisar meus itens" },
		{ "button.search.all.sound", "Search my items" },

	    // Contains label for button that will search store
		{ "button.search.store", new Point( 1, 0 ) },
		{ "button.search.store.width", new Integer( 260 ) },
		{ "button.search.store.label", "pesquisar na loja kindle" },
		{ "button.search.store.sound", "Search kindle store" },
				
	    // Contains label for button that will search Google
		{ "button.search.google", new Point( 0, 1 ) },
		{ "button.search.google.width", new Integer( 260 ) },
		{ "button.search.google.label", "pesquisar no google" },
		{ "button.search.google.sound", "Search google" },
				
	    // Contains label for button that will find definition of term
		{ "button.find.definition", new Point( 1, 1 ) },
		{ "button.find.definition.width", new Integer( 260 ) },
		{ "button.find.definition.label", "pesquisar no dicionário" },
		{ "button.find.definition.sound", "Search dictionary" },
				
	    // Contains label for button that will search Wikipedia
		{ "button.search.wikipedia", new Point( 0, 2 ) },
		{ "button.search.wikipedia.width", new Integer( 260 ) },
		{ "button.search.wikipedia.label", "pesquisar na wikipédia" },
		{ "button.search.wikipedia.sound", "Search wikipedia" },
				
			// Contains label for button that will browse the web
		{ "button.goto.web", new Point( 1, 2 ) },
		{ "button.goto.web.width", new Integer( 260 ) },
		{ "button.goto.web.label", "ir para a web" },
		{ "button.goto.web.sound", "Go to the web"},
			
			// Contains the text of the large header label.
		{ "search.entry.page.header", "Pesquisar" },
	
	 	// Contains the header font.
		{ "search.entry.page.header.font", FontProvider.getInstance().getFontWithFlags( 292, true, true ) },

		// Contains the button text font.
		{ "button.font", FontProvider.getInstance().getFont( 273 ) },
			
		// Contains y-coordinate for header label
		{ "search.entry.page.header.y", new Integer( 67 ) },

	 	// Contains y-coordinate for top row of buttons
		{ "button.row.1.y", new Integer( 148 ) },

		// Contains y-coordinate for the search entry bar
		{ "search.entry.bar.y", new Integer( 100 ) },
		
		// Contains audio label for the search entry bar
		{ "search.entry.bar.sound", "Type your search term" },

			// Contains x- and y- spacing between buttons
		{ "button.x.spacing", new Integer( 4 ) },
		{ "button.y.spacing", new Integer( 8 ) },
	};

	/** 
     * Returns an array of key/value pairs for this bundle. 
     */
	protected Object[][] getContents() {
		// The font rows are built when this class first loads, so the font instance must be ready
		// before the bundle is requested.
		return contents;
	}

}
