package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Custom resources for the best definition heuristic.
 */
public class BestDefinitionHeuristicResourcesDNT_de extends ListResourceBundle {
	/**
	 * Only comparison.strength is overridden, as 2 instead of 1; ending.ellipsis is inherited from
	 * the base bundle through parent lookup.
	 */
	private static final Object[][] CONTENTS = new Object[][]
		{                             
				{ "comparison.strength", new Integer(2)}
		};

	/**
	 * The main retrieval method. Returns the array of key/value pairs
	 * held by this bundle.
	 */
	protected Object[][] getContents() {
		return CONTENTS;
	}

}
