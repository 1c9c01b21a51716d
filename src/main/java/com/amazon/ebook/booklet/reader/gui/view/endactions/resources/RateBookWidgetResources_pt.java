/*
 * Supplies the rate-book title in Portuguese, a minimum widget spacing of 20, font style 1 and a
 * one-step font size change, read by key through ListResourceBundle for the pt locale.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.util.ListResourceBundle;

public class RateBookWidgetResources_pt extends ListResourceBundle {

	public Object[][] getContents() 
	{
		return contents;
	}

	static final Object[][] contents = 
        {
            {"title", "Classificar este livro"},
            {"minimum.widget.spacing", new Integer(20)},
            {"font.style", new Integer(1)},
            {"steps.away.from.current.font.size", new Integer(1)}
        };        
}
