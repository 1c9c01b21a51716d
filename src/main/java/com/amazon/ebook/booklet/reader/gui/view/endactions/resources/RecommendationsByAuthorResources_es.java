/*
 * Supplies the Spanish title for other works by this author and two reference-tag formats filled
 * with an integer, so an argument of 3 yields "r_eaa_3" and "r_a_3".
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByAuthorResources_es extends ListResourceBundle {
    static final Object[][] contents =
	    {
			{"title", "Otras obras de este autor"},
			{ "ref.tag", new MessageFormat("r_eaa_{0,number,integer}")},
			{"ref.tag.feature.id", new MessageFormat("r_a_{0,number,integer}")},
    	};
    
    public Object[][] getContents() { return contents; }
}
