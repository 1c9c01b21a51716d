/*
 * Supplies en_GB values for general book GUI settings: the opening text and colours, hint
 * templates for going to a page or location, a separator string and lists of layout values.
 * ResourceBundle.getBundle picks this class for the en_GB locale and builds its key table from
 * getContents.
 */
package com.amazon.ebook.booklet.reader.gui.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class BookGUIUtilResources_en_GB extends ListResourceBundle {

    /**
     * ListResourceBundle calls this when it first needs the table, and gets back the shared static
     * array itself.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Values mix Strings, Integers and int arrays, so only the String entries can be read with
     * getString; the rest need getObject and a cast.
     */
    static final Object[][] contents = new Object[][] {

        // Format of these fields:
        //
        // {"<key>","<value>"}
        // {"<key>","<value>"},

        { "default.opening.string", "Opening..." },
        { "default.opening.foreground.color", Colors.I },
        { "default.opening.background.color", Colors.C },
        { "turing.screen.size", new Integer(480000) },
        { "go.to.location.hint", "Enter a location number (1 - {0})." },
        { "go.to.location.hint.nokeyboard", "Press {0} to enter a location number (1 - {1})." },
        { "go.to.page.hint", "Enter a page number ({0})." },
        { "go.to.page.or.location.hint", "Enter a page ({0}) or location (1 - {1})." },
        { "go.to.page.or.location.hint.nokeyboard", "Press {0} to enter a page ({1}) or location (1 - {2})." },
        { "search.result.characters.offset", new int[] { 70, 65, 60, 50, 15, 10, 5, 4 } },
        { "string.separator", "  •  " },
        
        // Horizontal margin values for the book content.
        { "book.content.horizontal.margin", new int[] { 120, 80, 40 } },
        // Line spacing values for the book content.
        { "book.content.line.spacing", new int[] { 1, 2, 3 } },
        // Alternative line spacing values.
        { "book.content.line.spacing.alt", new int[] { 0, 1, 2, 3, 4 } },
    };
}
