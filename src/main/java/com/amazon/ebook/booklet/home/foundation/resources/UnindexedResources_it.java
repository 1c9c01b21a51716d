/*
 * Provides the Italian header, spoken view name, count line and title-sort label for the view that
 * lists items not yet indexed.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class UnindexedResources_it extends ListResourceBundle {
	
	/**
	 * The count line picks its wording by ChoiceFormat limits. A count of 1 gives "elemento", 0
	 * and 4 give "elementi", and 1.5 still takes the 1 branch.
	 */
	static final Object [][] contents = {
			{ "unindexed.header",						"Elementi non ancora indicizzati" },
			{ "unindexed.view.sound",					"items not yet indexed" },
			{ "unindexed.header.filter.all.format",	"0#Visualizzazione {0,number,integer} elementi" +
																			"|1#Visualizzazione {0,number,integer} elemento" +
																			"|2#Visualizzazione {0,number,integer} elementi" },
			{ "unindexed.header.sort.title.label",			"Per titolo" },
	};

	/** Overriden so that our resources are returned */
	public Object[][] getContents() 
	{
		return contents;
	}
}
