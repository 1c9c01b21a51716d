/*
 * French ListResourceBundle whose getContents returns a static table holding an Integer comparison
 * strength and an ellipsis string.
 */
package com.amazon.ebook.booklet.mobireader.impl.resources;

import java.util.ListResourceBundle;

public class BestDefinitionHeuristicResources_fr extends ListResourceBundle {

	protected Object[][] getContents() {
		return CONTENTS;
	}

	private static final Object[][] CONTENTS = {
		{"comparison.strength", new Integer(1)},
		{"ending.ellipsis","..."}
	};
}
