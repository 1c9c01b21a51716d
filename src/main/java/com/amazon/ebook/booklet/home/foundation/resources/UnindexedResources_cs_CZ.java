/*
 * Provides Czech strings for the header of a view that lists items not yet indexed, served by key
 * through ListResourceBundle.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class UnindexedResources_cs_CZ extends ListResourceBundle
{
    /**
     * The count format picks a plural form by ChoiceFormat-style limits: 1 gives položka, 2 to 4
     * give položky, and 0 or 5 and more give položek.
     */
    static final Object[][] contents =
            {
            {"unindexed.header", "Položky dosud nejsou indexovány"},

            {"unindexed.view.sound", "items not yet indexed"},

            {"unindexed.header.filter.all.format",
             "0#Zobrazeno {0,number,integer} položek|1#Zobrazena {0,number,integer} položka|1<Zobrazeny {0,number,integer} položky|4<Zobrazeno {0,number,integer} položek"},

            {"unindexed.header.sort.title.label", "Podle názvu"}
             };


    public Object[][] getContents() {
        return contents;
    }
}
