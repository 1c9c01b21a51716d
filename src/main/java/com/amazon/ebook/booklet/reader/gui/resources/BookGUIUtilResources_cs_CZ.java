/*
 * Supplies the Czech (cs_CZ) values for the reader's book screen: the opening text and colours,
 * hint strings for going to a page or location, and integer arrays for margins and line spacing.
 * ResourceBundle.getBundle loads this class for the cs_CZ locale and falls back to parent bundles
 * for any key missing here.
 */
package com.amazon.ebook.booklet.reader.gui.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class BookGUIUtilResources_cs_CZ extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to build its key lookup; it returns the shared static table
     * itself, and a null key or value would make that lookup fail.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * contents is the actual data for the resource class.
     */
    static final Object[][] contents = {
        { "default.opening.string", "Otevírám..." },
        { "default.opening.foreground.color", Colors.I },
        { "default.opening.background.color", Colors.C },
        { "turing.screen.size", new Integer(0x75300) },
        { "go.to.location.hint", "Zadejte číslo pozice (1 - {0})." },
        { "go.to.location.hint.nokeyboard", "Stiskněte {0} pro zadání čísla pozice (1 - {1})." },
        { "go.to.page.hint", "Zadejte číslo stránky ({0})." },
        { "go.to.page.or.location.hint", "Zadejte číslo stránky ({0}) nebo pozice (1 - {1})." },
        { "go.to.page.or.location.hint.nokeyboard", "Stiskněte {0} pro zadání strany ({1}) nebo pozice (1 - {2})." },
        {"search.result.characters.offset", new int[]{70, 65, 60, 50, 15, 10, 5, 4}},
        {"string.separator", "  •  "},
        {"book.content.horizontal.margin", new int[] { 120, 80, 40 } },
        {"book.content.line.spacing", new int[] { 1, 2, 3 } },
        {"book.content.line.spacing.alt", new int[] { 0, 1, 2, 3, 4 } },
    };
}
