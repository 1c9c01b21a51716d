/*
 * Czech layout values for the end-of-book actions view: the spacing between widgets and the four
 * margins, then the colour, text, font style and justification of the hint telling the reader to
 * use the page buttons to get back to the book.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class EndActionsViewResources_cs_CZ extends ListResourceBundle
{
    /**
     * contents is the actual data for the resource class.
     */
    static final Object[][] contents  =
        {
            { "spacing.between.widgets", new Integer( 20 ) },
            { "view.top.margin", new Integer( 40 ) },
            { "view.bottom.margin", new Integer( 40 ) },
            { "view.left.margin", new Integer( 37 ) },
            { "view.right.margin", new Integer( 20 ) },
            { "back.to.book.hint.color", Colors.l },
            { "back.to.book.hint.text", "Použijte stránková tlačítka pro návrat do knihy" },
            { "back.to.book.font.style", new Integer( 531 ) },
            { "back.to.book.horizontal.justification", new Integer( 1 ) },
        };

    /**
     * Hands ListResourceBundle the table above; the static field is set when the class loads,
     * before this can run.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
