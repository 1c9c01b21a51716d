/*
 * German count pattern and English view sound for an item's collections; read as a choice pattern,
 * a count of 1 gives "1 Sammlung", while 0 or 2 and more give "Sammlungen".
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ItemsCollectionsResources_de extends ListResourceBundle {


    
    static final Object[][] contents = {
        { "itemscollections.filter.format", "0#{0,number,integer} Sammlungen|1#{0,number,integer} Sammlung|2#{0,number,integer} Sammlungen" },
        { "itemscollections.view.sound", "View Collections of a single item" },

    };

    /**
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
