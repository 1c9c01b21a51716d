/*
 * Provides the German go-to texts for search actions as prebuilt MessageFormat objects, so callers
 * format them directly instead of parsing a pattern string each time. The page format prints its
 * one argument as an integer, so 12 yields the page text containing 12.
 */
package com.amazon.ebook.booklet.home.foundation.resources;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

/**
 * SearchAction resources.
 */

public class SearchActionResources_de  extends ListResourceBundle{
	static final Object[][] contents = 
	
    {        
        {"go.to.page.action.message.format",        new MessageFormat("Mit \uF806 zur Seite {0,number,integer} springen") },
        {"go.to.letter.action.titles.message.format", 
         new MessageFormat( "Mit \uF806 zu {0} Titeln springen" )},
        { "go.to.letter.action.authors.message.format",  
         new MessageFormat( "Mit \uF806 zu {0} Autoren springen" )},
    };

    /**
     * Returns the contents.
     * @return the contents
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
