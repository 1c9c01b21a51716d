/*
 * Italian-locale title and reference-tag patterns for recommendations by the same author. Both
 * patterns take an integer argument, so formatting 3 yields r_eaa_3 and r_a_3.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByAuthorResources_it extends ListResourceBundle {
	
	static final Object[][] contents =
	{
			{ "title",									"Altri titoli di questo autore"},
			{ "ref.tag",								new MessageFormat("r_eaa_{0,number,integer}")},
			{ "ref.tag.feature.id",						new MessageFormat("r_a_{0,number,integer}")},
	};
	
	@Override
    public Object[][] getContents()
    {
        return contents;
    }
        
}
