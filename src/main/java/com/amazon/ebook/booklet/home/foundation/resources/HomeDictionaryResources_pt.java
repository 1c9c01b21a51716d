/*
 * Supplies Portuguese header text, an item-count format and a view sound for the dictionaries
 * view.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

/**
 * Defines the Portuguese resources for HomeDictionaryController
 *
 */
public class HomeDictionaryResources_pt extends ListResourceBundle
{

    /**
     * The filter.format string is a ChoiceFormat pattern whose chosen text a MessageFormat pass
     * completes. A count of 1 gives Exibindo 1 dicionário, while 0 or 3 give the plural form.
     */
    static final Object[][] CONTENTS = {

        { "dictionaries.header.text",               "Dicionários" },
        { "dictionaries.filter.format",
         "0#Exibindo {0,number,integer} dicionários|1#Exibindo {0,number,integer} dicionário|2#Exibindo {0,number,integer} dicionários" },

        { "dictioaries.view.sound",                 "Dicionários" },

    };

    
    public Object[][] getContents()
    {
        return CONTENTS;
    }

}
