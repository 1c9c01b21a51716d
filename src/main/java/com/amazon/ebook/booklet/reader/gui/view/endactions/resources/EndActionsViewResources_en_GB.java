/*
 * Provides en_GB layout values for the end-actions view: the spacing between widgets, four
 * margins, and the colour, text, font style and justification of a hint for returning to the book.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class EndActionsViewResources_en_GB extends ListResourceBundle {

    /**
     * Only back.to.book.hint.text is a String and can be read with getString; the other values
     * need getObject and a cast.
     */
    static final Object[][] contents = new Object[][] { /** Format of these fields:
        * { "<key>", "<value>" }
        * { "<key>", "<value>" },
        */
        { "spacing.between.widgets", new Integer(20) },
        { "view.top.margin", new Integer(40) },
        { "view.bottom.margin", new Integer(40) },
        { "view.left.margin", new Integer(37) },
        { "view.right.margin", new Integer(20) },
        { "back.to.book.hint.color", Colors.l },
        { "back.to.book.hint.text", "Use the page turn buttons to return to the book" },
        { "back.to.book.font.style", new Integer(531) },
        { "back.to.book.horizontal.justification", new Integer(1) }
    };

    public Object[][] getContents() {
        return contents;
    }
}
