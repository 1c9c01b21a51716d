/*
 * Supplies the Spanish count text and sound text for the view listing the collections that hold
 * one item.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class ItemsCollectionsResources_es extends ListResourceBundle
{
    /**
     * A count of 1 selects the singular "colección" branch of the ChoiceFormat pattern, while 0 or
     * 4 selects a plural branch.
     */
    static final Object[][] contents = {
        {"itemscollections.filter.format", "0#Mostrando {0,number,integer} colecciones|1#Mostrando {0,number,integer} colecci\u00F3n|2#Mostrando {0,number,integer} colecciones"},
        {"itemscollections.view.sound", "View Collections of a single item"},
    };

   public Object[][] getContents()
   {
      return contents;
   }
}
