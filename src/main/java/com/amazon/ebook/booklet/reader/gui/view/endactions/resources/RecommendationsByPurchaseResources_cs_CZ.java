/*
 * Czech title for the also-bought list, a pattern that joins a title and an author as {0} od {1},
 * and two tag patterns that embed an integer, so formatting 2 gives r_eap_2 and r_p_2.
 */
package com.amazon.ebook.booklet.reader.gui.view.endactions.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class RecommendationsByPurchaseResources_cs_CZ extends ListResourceBundle
{	
	static final Object[][] contents  =
		{	
			{ "title", "Zákazníci, kteří si koupili tuto knihu také zakoupili" },
			{ "recommendation.format", new MessageFormat( "{0} od {1}") },
            { "ref.tag", new MessageFormat( "r_eap_{0,number,integer}" ) },
            { "ref.tag.feature.id", new MessageFormat( "r_p_{0,number,integer}" ) }
		};

	public Object[][] getContents()
	{
		return contents;
	}
}
