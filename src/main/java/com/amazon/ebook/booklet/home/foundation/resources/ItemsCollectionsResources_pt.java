package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for ItemsCollectionsController.
 * <p><b>Concurrency:</b> All instances of this class are not safe for
 * multithreading.
 * 
 */
public class ItemsCollectionsResources_pt extends ListResourceBundle {

    /**
     * ChoiceFormat plural pattern for the collection count. 1 gives "Exibindo 1 coleção", and 0 or
     * 2 and up give the plural.
     */
    static final Object[][] CONTENTS = {        
            {"itemscollections.filter.format",
                "0#Exibindo {0,number,integer} coleções|1#Exibindo {0,number,integer} coleção|2#Exibindo {0,number,integer} coleções" },
            {"itemscollections.view.sound",  "View Collections of a single item"},
    };

    /**
     * Accesses the resources
     *
     * @return  an object array of the resources
     */
    public Object[][] getContents() { return CONTENTS; }

}
