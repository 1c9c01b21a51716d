/*
 * Supplies the Spanish rating widget's label, a bold font one size step larger, the padding under
 * the stars, and spoken descriptions of the star count.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RatingWidgetResources_es extends ListResourceBundle
{
	/**
	 * The spoken formats choose singular or plural from argument {0}, so a count of 1 gives "1
	 * estrella" with the short format and 4 gives "4 estrellas".
	 */
	static final Object[][] contents = 
	{
		{ "rating.text", "Mi valoración:" },
		{ "font.style", new Integer(Font.BOLD) },
		{ "steps.away.from.current.font.size", new Integer(1)},
		{ "padding.between.stars.and.underline", new Integer(4) },
		{ "spoken.description", new MessageFormat("{0,choice,1#Mi valoración: {0} estrella|2#Mi valoración: {0} estrellas}") },
		{ "spoken.description.short", new MessageFormat("{0,choice,1#{0} estrella|2#{0} estrellas}") },
	};
	
	public Object[][] getContents() {
		return contents;
	}
}
