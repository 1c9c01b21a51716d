/*
 * Supplies the Italian resource table for the end-actions view: widget spacing and margin numbers,
 * plus the back-to-book hint's color, text, font style and justification. ListResourceBundle reads
 * getContents to build its key lookup, so callers fetch these values by key through the bundle.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class EndActionsViewResources_it extends ListResourceBundle
{
	/**
	 * 531 is kept as given and is not one of the Font style constants; the justification value 1
	 * matches the header widget.
	 */
	static final Object[][] contents =
    {
        { "spacing.between.widgets",        new Integer( 20 ) },
        { "view.top.margin",                new Integer( 40 ) },
        { "view.bottom.margin",             new Integer( 40 ) },
        { "view.left.margin",               new Integer( 37 ) },
        { "view.right.margin",              new Integer( 20 ) },
        { "back.to.book.hint.color",		Colors.l },
        { "back.to.book.hint.text",			"Utilizzare i pulsanti di scorrimento delle pagine per tornare al libro" },
        { "back.to.book.font.style",		new Integer( 531 ) },
        { "back.to.book.horizontal.justification",		new Integer( 1 ) },
    };
	
    /**
     * Returns the shared static array itself, not a copy, so all instances expose one table.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
