/*
 * Provides the en_GB header, spoken label, filter count text and sort label for the view of items
 * not yet indexed.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class UnindexedResources_en_GB extends ListResourceBundle {

    /**
     * The filter format uses ChoiceFormat syntax: 1 selects "Showing 1 Item", while 0 or 4 select
     * the plural wording.
     */
    final static Object[][] CONTENTS = {
	    {"unindexed.header", "Items Not Yet Indexed"},
	    {"unindexed.view.sound", "items not yet indexed"},
	    {"unindexed.header.filter.all.format", "0#Showing {0,number,integer} Items|1#Showing {0,number,integer} Item|2#Showing {0,number,integer} Items"},
	    {"unindexed.header.sort.title.label", "By Title"},
    };

    public Object[][] getContents() {return CONTENTS;}
}
