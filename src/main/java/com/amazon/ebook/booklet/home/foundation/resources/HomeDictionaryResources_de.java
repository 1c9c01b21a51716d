/*
 * German header text, a count pattern and an English view sound for dictionaries.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.util.ListResourceBundle;

public class HomeDictionaryResources_de extends ListResourceBundle {


    
    /**
     * Read as a choice pattern, a count of 1 gives "1 Wörterbuch", while 0 or 2 and more give the
     * plural.
     */
    static final Object[][] contents = {
        { "dictionaries.header.text", "W\u00f6rterb\u00fccher" },
        { "dictionaries.filter.format", "0#{0,number,integer} W\u00f6rterb\u00fccher |1#{0,number,integer} W\u00f6rterbuch|2#{0,number,integer} W\u00f6rterb\u00fccher" },
        { "dictioaries.view.sound", "Dictionaries" },

    };

    /**
     * @see ListResourceBundle#getContents()
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
