/*
 * English stop-word resource bundle, found through the _en locale suffix; it holds an Integer
 * strength and two String arrays that callers read by key.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_en extends ListResourceBundle
{
	/**
	 * The title prefixes are the three articles, and each of them also appears in the search list.
	 */
	private static final Object[][] contents = {
		{"stop.word.strength",new Integer(1)},		
		{"search.word.list", new String[] {"the", "a", "an", "this", "that", "these", "those", "i", "you", "she", "he", "it", "we",
	    	                                    "they", "as", "like", "at", "to", "also", "on", "of", 
	    	                                    "by", "for", "not", "only", "or", "so", "and" , "about", "from","in"}},
		{"title.prefix.word.list", new String[] {"the", "a", "an" }},
	   };

    protected Object[][] getContents()
    {
      return contents;
    }
}
