/*
 * Italian-locale strings for recommendations based on what other buyers purchased: a title, a
 * pattern that joins two arguments with di, and reference-tag patterns taking an integer, so 2
 * gives r_eap_2 and r_p_2.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByPurchaseResources_it extends ListResourceBundle {
	
	static final Object[][] contents =
	{
			{ "title",												"I clienti che hanno acquistato questo libro hanno acquistato anche"},
			{ "recommendation.format",								new MessageFormat("{0} di {1}")},
			{ "ref.tag",											new MessageFormat("r_eap_{0,number,integer}")},
			{ "ref.tag.feature.id",									new MessageFormat("r_p_{0,number,integer}")},
	};
	
	@Override
    public Object[][] getContents()
    {
        return contents;
    }
    
}
