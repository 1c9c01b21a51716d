/*
 * Supplies the Spanish header, filter and sound texts for the dictionaries view.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeDictionaryResources_es extends ListResourceBundle {
    /**
     * The filter pattern uses ChoiceFormat limits 0, 1 and 2. A count of 3 is at least 2, so it
     * selects the last branch and gives "Mostrando 3 diccionarios".
     */
    static final Object[][] contents = {
        {"dictionaries.header.text", "Diccionarios"},
        {"dictionaries.filter.format", "0#Mostrando {0,number,integer} diccionarios |1#Mostrando {0,number,integer} diccionarios|2#Mostrando {0,number,integer} diccionarios"},
        {"dictioaries.view.sound", "Diccionarios"}
    };

    public Object[][] getContents() {
        return contents;
    }  
}
