/*
 * French strings for the item-collections view, served through getContents.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ItemsCollectionsResources_fr extends ListResourceBundle {
    /**
     * The filter format uses ChoiceFormat branches for 0, for 1, and for 2 or more, so 4 reads
     * Affichage des 4 collections once {0} is filled.
     */
    static final Object [][] contents =
        new Object[][] {

            // Displaying format (number of collections)
            {"itemscollections.filter.format", "0#Affichage de {0,number,integer} collections|1#Affichage de {0,number,integer} collection|2#Affichage des {0,number,integer} collections"}, //$NON-NLS-1$

            {"itemscollections.view.sound", "View Collections of a single item"},          //NOI18N
    	};

    public Object [][] getContents() { return contents; }
}
