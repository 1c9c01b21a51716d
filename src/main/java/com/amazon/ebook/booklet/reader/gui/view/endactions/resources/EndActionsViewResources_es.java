/*
 * Supplies Spanish-locale layout for the end-actions view: 20 between widgets, and margins of 40
 * at the top and bottom, 37 on the left and 20 on the right.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import com.amazon.ebook.framework.gui.Colors;

import java.util.ListResourceBundle;

public class EndActionsViewResources_es extends ListResourceBundle {
    /**
     * The back-to-book hint tells the reader to use the page-turn buttons to return to the book,
     * and it carries its own color, style code and justification entries.
     */
    static final Object[][] contents =
	{
    	// general padding
    	{"spacing.between.widgets", new Integer(20)},
    	
    	// margins
    	{"view.top.margin", new Integer(40)},
    	{"view.bottom.margin", new Integer(40)},
    	{"view.left.margin", new Integer(37)},
    	{"view.right.margin", new Integer(20)},
    	
		// back to book informational text
    	{"back.to.book.hint.color", Colors.l},
		{"back.to.book.hint.text", "Utiliza los botones de pasar página para volver al libro"},
			{"back.to.book.font.style", new Integer(531)},
			{"back.to.book.horizontal.justification", new Integer(1)},
	};
    
    public Object[][] getContents() { return contents; }
}
