/*
 * German resource table for book-view helpers that mixes value types under one key space: strings,
 * Colors constants, a boxed Integer and int arrays. Hint strings keep numbered {0} and {1}
 * placeholders for a later formatting step, so translated text must keep the same indices. Because
 * not every value is a string, only the string entries can go through getString; the rest need
 * getObject and a cast, such as (int[]) for the spacing and margin tables.
 */
package com.amazon.ebook.booklet.reader.gui.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

/**
 * A {@link ListResourceBundle} for BookGUIUtil.
 */
public class BookGUIUtilResources_de extends ListResourceBundle {

    //
    // IMPLEMENTATION - LISTRESOURCEBUNDLE METHODS
    //

    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // reads the same table.
        return contents;
    }

    //
    // IMPLEMENTATION - MEMBER VARIABLES
    //

    /**
     * The table of key-value pairs
     */
    static final Object[][] contents = {

        // Strings
        {"default.opening.string", "Wird ge\u00f6ffnet..."},

        // Colors
        {"default.opening.foreground.color", Colors.I},
        {"default.opening.background.color", Colors.C},

        // Integers
        {"turing.screen.size", new Integer(480000)},

        // Hint
        {"go.to.location.hint",
                "Geben Sie eine Position ein (1 - {0})."},
        {"go.to.location.hint.nokeyboard",
                "Dr\u00fccken Sie {0} , um eine Position einzugeben (1 - {1})."},
        {"go.to.page.hint", "Geben Sie eine Seite ein ({0})."},
        {"go.to.page.or.location.hint",
                "Geben Sie eine Seite ({0}) oder eine Position (1 - {1}) ein."},
        {"go.to.page.or.location.hint.nokeyboard",
                "Dr\u00fccken Sie {0} , um eine Seite oder Position einzugeben."},

        // Search result
        {"search.result.characters.offset", new int[] { 70, 65, 60, 50, 15,
                10, 5, 4 }},
        {"string.separator", "  \u2022  "},

        {"book.content.horizontal.margin", new int[] {
            120, 80, 40 } },
        {"book.content.line.spacing", new int[] { 1, 2, 3 }},
        {"book.content.line.spacing.alt", new int[] { 0, 1, 2, 3, 4 }},
    };
}
