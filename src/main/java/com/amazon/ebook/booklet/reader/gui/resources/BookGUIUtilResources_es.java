/*
 * Supplies the Spanish strings, colours, sizes and int tables that reader GUI code fetches by key,
 * with getContents returning one static table shared by all instances.
 */
package com.amazon.ebook.booklet.reader.gui.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * Spanish bundle for the reader's general GUI settings; lookups by key fall back to the parent
 * bundle for keys missing here.
 */
public class BookGUIUtilResources_es extends ListResourceBundle{
	public Object[][] getContents() { return contents; }
    /**
     * Each value keeps its own type, so lookups must cast: String for text, Integer for the screen
     * size, int[] for the offset, margin and spacing tables. The location-only no-keyboard hint
     * takes two placeholder arguments, and the page-or-location one takes one.
     */
    static final Object[][] contents =
	    {
    	{ "default.opening.string", "Abriendo..."},
    	{ "default.opening.foreground.color", Colors.I },
    	{ "default.opening.background.color", Colors.C },
    	{ "turing.screen.size", new Integer(480000) },
    	{ "go.to.location.hint", "Introduce un número de posición (1 - {0})." },
    	{ "go.to.location.hint.nokeyboard", "Pulsa {0} para introducir un número de posición (1 - {1})." },
    	{ "go.to.page.hint", "Introduce un número de página ({0})." },
    	{ "go.to.page.or.location.hint", "Introduce una página ({0}) o posición (1 - {1})." },
    	{ "go.to.page.or.location.hint.nokeyboard", "Pulsa {0} para introducir una página o posición." },
    	{ "search.result.characters.offset", new int[] { 70, 65, 60, 50, 15, 10, 5, 4 } },
    	{ "string.separator", "  •  " },
    	{ "book.content.horizontal.margin", new int[] { 120, 80, 40 } },
    	{ "book.content.line.spacing", new int[] { 1, 2, 3 } },
    	{ "book.content.line.spacing.alt", new int[] { 0, 1, 2, 3, 4 } },
	    };
}
