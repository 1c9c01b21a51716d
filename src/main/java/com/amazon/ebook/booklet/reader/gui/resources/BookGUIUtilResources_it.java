/*
 * Italian-locale values for the reader GUI, served as a ListResourceBundle: the text and colors
 * shown while a book opens, hint patterns for go-to-page and go-to-location prompts, and integer
 * arrays for margins, line spacing and search-result offsets. Callers read each value by key
 * through the bundle's inherited lookups.
 */
package com.amazon.ebook.booklet.reader.gui.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class BookGUIUtilResources_it extends ListResourceBundle {

	@Override
	public Object[][] getContents() {
	    return contents;
	}
	
	/**
	 * The {0} and {1} in the hint strings are argument slots that the caller fills. The 480000
	 * screen size equals 800 times 600.
	 */
	static final Object[][] contents = {
		{ "default.opening.string", "Apertura in corso..." },
		{ "default.opening.foreground.color", Colors.I },
		{ "default.opening.background.color", Colors.C },
	    { "turing.screen.size", new Integer(480000) }, //800 x 600
		{ "go.to.location.hint", "Inserire un numero di posizione (1 - {0})." },
		{ "go.to.location.hint.nokeyboard", "Premere {0} per inserire un numero di posizione." },
		{ "go.to.page.hint", "Inserire un numero di pagina ({0})." },
		{ "go.to.page.or.location.hint", "Inserire una pagina ({0}) o una posizione (1 - {1})." },
		{ "go.to.page.or.location.hint.nokeyboard", "Premere {0} per inserire una pagina o una posizione." },
		{ "search.result.characters.offset", new int[]{70, 65, 60, 50, 15, 10, 5, 4} },
		{ "string.separator", "  \u2022  " },
		{ "book.content.horizontal.margin", new int[]{120, 80, 40} }, 
		{ "book.content.line.spacing", new int[]{1, 2, 3}},
		{ "book.content.line.spacing.alt", new int[]{0, 1, 2, 3, 4}}
	};
}
