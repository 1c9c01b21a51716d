/*
 * Czech title for the more-by-this-author list, plus two MessageFormat patterns that build
 * reference tags from an integer argument; formatting 3 gives r_eaa_3 and r_a_3.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByAuthorResources_cs_CZ extends ListResourceBundle
{	
	static final Object[][] contents  =
		{	
			{ "title", "Více od tohoto autora" },
            { "ref.tag", new MessageFormat( "r_eaa_{0,number,integer}" ) },
            { "ref.tag.feature.id", new MessageFormat( "r_a_{0,number,integer}" ) }
		};

	public Object[][] getContents()
	{
		return contents;
	}
}
