/*
 * Supplies the Spanish button for tweeting or sharing that the book is finished, drawn bold one
 * font size step above the current size.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class ShareBookCompletionWidgetResources_es extends ListResourceBundle{
    static final Object[][] contents =
	    {
    	{"button.text", "Tweetea o comparte que has terminado este libro"},
		{"font.style", new Integer(Font.BOLD)},
		{"steps.away.from.current.font.size", new Integer(1)},
    	};
    
	public Object[][] getContents() { return contents; }

}
