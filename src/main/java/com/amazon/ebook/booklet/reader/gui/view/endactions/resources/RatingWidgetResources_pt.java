/*
 * Holds the rating label and layout Integers, plus two MessageFormat objects that pick singular or
 * plural wording by star count.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RatingWidgetResources_pt extends ListResourceBundle {

	public Object[][] getContents() 
	{
		return contents;
	}

	/**
	 * ChoiceFormat uses the 1# branch for counts from 1 up to 2 and the 2# branch from 2 up.
	 * Formatting with 1 gives "1 estrela" and with 4 gives "4 estrelas", because the inner {0} in
	 * the chosen text is formatted again.
	 */
	static final Object[][] contents = 
        {
            {"rating.text", "Sua classificação: "},
            {"font.style", new Integer(1)},
            {"steps.away.from.current.font.size", new Integer(1)},
            {"padding.between.stars.and.underline", new Integer(4)},
            
            // Singular or plural form chosen by the star count
            {"spoken.description", 
                new MessageFormat("{0,choice,1#Sua classificação: {0} estrela|2#Sua classificação: {0} estrelas}")},
				
            {"spoken.description.short", 
                new MessageFormat("{0,choice,1#{0} estrela|2#{0} estrelas}")}				
        };
        
}
