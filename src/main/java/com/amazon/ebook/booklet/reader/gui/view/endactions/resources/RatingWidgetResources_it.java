/*
 * Italian-locale label, font and spacing values for the star rating widget, plus spoken rating
 * phrases.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.awt.Font;
import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RatingWidgetResources_it extends ListResourceBundle {
	
	/**
	 * The spoken phrases use choice formats: an argument of 1 picks the singular stella, any value
	 * of 2 or more, such as 4, falls into the 2# branch and gives stelle, and 0 falls back to the
	 * first branch.
	 */
	static final Object[][] contents =
	{
		{ "rating.text",				    "Valutazione: " },
		{ "font.style",                     new Integer(Font.BOLD) },
		{ "steps.away.from.current.font.size", new Integer(1) },
		{ "padding.between.stars.and.underline", new Integer(4) },
		{ "spoken.description", new MessageFormat("{0,choice,1#Valutazione: {0} stella|2#Valutazione: {0} stelle}") },
        { "spoken.description.short", new MessageFormat("{0,choice,1#{0} stella|2#{0} stelle}") },
	};
	
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
