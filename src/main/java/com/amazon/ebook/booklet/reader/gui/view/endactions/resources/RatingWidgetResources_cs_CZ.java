/*
 * Czech rating label, font and spacing values, and two MessageFormat patterns that turn a star
 * count into spoken text.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RatingWidgetResources_cs_CZ extends ListResourceBundle
{	
	/**
	 * The choice limits pick the Czech plural form: counts below 2 use hvězdička, 2 to 4 use
	 * hvězdičky, and 5 or more use hvězdiček, so formatting 3 gives Vaše hodnocení: 3 hvězdičky.
	 */
	static final Object[][] contents  =
	{	
		{ "rating.text", "Vaše hodnocení: " },
		{ "font.style", new Integer( 1 ) },
		{ "steps.away.from.current.font.size", new Integer( 1 ) },
		{ "padding.between.stars.and.underline", new Integer( 4 ) },
		
		{ "spoken.description", 
          new MessageFormat( "{0,choice,1#Vaše hodnocení: {0} hvězdička|2#Vaše hodnocení: {0} hvězdičky|5#Vaše hodnocení: {0} hvězdiček}") },
        { "spoken.description.short", 
          new MessageFormat( "{0,choice,1#{0} hvězdička|2#{0} hvězdičky|5#{0} hvězdiček}") }
		
	};

	public Object[][] getContents()
	{
		return contents;
	}
}
