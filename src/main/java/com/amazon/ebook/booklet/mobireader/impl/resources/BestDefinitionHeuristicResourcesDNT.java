package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

/**
 * Base bundle for the best definition heuristic; locale bundles such as the German one override
 * single keys and fall back here for the rest, so every key must be defined in this class.
 */
public class BestDefinitionHeuristicResourcesDNT extends ListResourceBundle {
	private static final Object[][] CONTENTS = new Object[][]
		{                             
				{ "comparison.strength", new Integer(1)},
				{ "ending.ellipsis", "..." }
		};

	/**
	 * The main retrieval method. Returns the array of key/value pairs
	 * held by this bundle.
	 */
	protected Object[][] getContents() {
		return CONTENTS;
	}
}
