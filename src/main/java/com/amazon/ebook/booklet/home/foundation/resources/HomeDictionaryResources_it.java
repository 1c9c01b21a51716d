/*
 * Italian header, filter-count and spoken texts for the dictionaries view.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeDictionaryResources_it extends ListResourceBundle {
    public Object[][] getContents() {
        return CONTENTS;
    }

    /**
     * The filter format uses ChoiceFormat limits 0, 1 and 2, so a count of 1 gives
     * "Visualizzazione di 1 Dizionario" and a count of 3 gives the plural.
     */
    static final Object[][] CONTENTS = {
            { "dictionaries.header.text", "Dizionari" },
            { "dictionaries.filter.format", "0#Visualizzazione di {0,number,integer} Dizionari |1#Visualizzazione di {0,number,integer} Dizionario|2#Visualizzazione di {0,number,integer} Dizionari" },
            { "dictioaries.view.sound", "Dizionari" },
    };
}
