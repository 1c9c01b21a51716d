/*
 * Provides the en_GB collection count pattern and the spoken view name for the screen that lists
 * one item's collections.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ItemsCollectionsResources_en_GB extends ListResourceBundle 
{
	/**
	 * The filter format picks Collection for a count of 1 and Collections for any other count, so
	 * after MessageFormat fills {0}, 4 gives Showing 4 Collections.
	 */
	static final Object[][] contents = {
                //Filter format
                {"itemscollections.filter.format", "0#Showing {0,number,integer} Collections|1#Showing {0,number,integer} Collection|2#Showing {0,number,integer} Collections"},
                //Sounds
                {"itemscollections.view.sound", "View Collections of a single item"}
    };

    public Object[][] getContents()
	{
			return contents;
	}
}
