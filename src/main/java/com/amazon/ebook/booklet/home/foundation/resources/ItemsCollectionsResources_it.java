/*
 * Italian count phrase and spoken name for the view listing the collections of one item.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ItemsCollectionsResources_it extends ListResourceBundle {
	/**
	 * With ChoiceFormat limits 0, 1 and 2, a count of 1 gives "raccolta" and any other count gives
	 * "raccolte".
	 */
	static final Object[][] CONTENTS = {
			{ "itemscollections.filter.format", "0#Visualizzazione di {0,number,integer} raccolte|1#Visualizzazione di {0,number,integer} raccolta|2#Visualizzazione di {0,number,integer} raccolte" },
			{ "itemscollections.view.sound", "View Collections of a single item" },
	};
	
	public Object[][] getContents() {
		return CONTENTS;
	}
}
