/*
 * Supplies the Spanish rate-this-book widget: its title, a minimum widget spacing of 20, and bold
 * text drawn one font size step above the current size.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.util.ListResourceBundle;

public class RateBookWidgetResources_es extends ListResourceBundle
{
    static final Object[][] contents = 
	{
    	{"title", "Valora este libro"},
    	{ "minimum.widget.spacing", new Integer(20) },
    	{ "font.style", new Integer(Font.BOLD) },
    	{ "steps.away.from.current.font.size", new Integer(1)},
	};
    
	public Object[][] getContents() { return contents; }
}
