/*
 * Spanish-locale header, spoken text and sort label for the list of items not yet indexed.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class UnindexedResources_es extends ListResourceBundle {

    /**
     * The filter header is a ChoiceFormat pattern: 1 picks "Mostrando {0,number,integer}
     * elemento", and any count of 2 or more picks the plural branch.
     */
    static final Object[][] CONTENTS = {
            {"unindexed.header", "Contenido aún no indizado" },
            {"unindexed.view.sound", "items not yet indexed" },

            {"unindexed.header.filter.all.format", "0#Mostrando los {0,number,integer} elementos|1#Mostrando {0,number,integer} elemento|2#Mostrando los {0,number,integer} elementos" },

            {"unindexed.header.sort.title.label", "Por título" },

    };

    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    public Object[][] getContents() { return CONTENTS; }
}
