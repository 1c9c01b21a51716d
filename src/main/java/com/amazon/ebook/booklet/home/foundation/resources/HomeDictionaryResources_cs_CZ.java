/*
 * Supplies the Czech header text, spoken name and count format for the dictionaries list.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeDictionaryResources_cs_CZ extends ListResourceBundle
{

    @Override
    public Object[][] getContents()
    { return contents; }

    /**
     * The filter format uses the ChoiceFormat limits 0#, 1#, 1< and 4<. For example, 3
     * dictionaries select "slovníky" and 5 select "slovníků".
     */
    static final Object[][] contents =
    {
        { "dictionaries.header.text",                           "Slovníky" },

        { "dictionaries.filter.format",                         "0#Zobrazeno {0,number,integer} slovníků |1#Zobrazen {0,number,integer} slovník|1<Zobrazeny {0,number,integer} slovníky|4<Zobrazeno {0,number,integer} slovníků" },
        
        { "dictioaries.view.sound",          "Slovníky"},

    };

}
