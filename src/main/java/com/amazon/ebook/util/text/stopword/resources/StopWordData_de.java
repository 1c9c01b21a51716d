/*
 * German stop-word resource bundle: ResourceBundle.getBundle picks it by the _de locale suffix,
 * and each lookup reads the key and value pairs that getContents returns.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_de extends ListResourceBundle
{
    /**
     * Each row pairs a key with its value: the strength is an Integer, both word lists are String
     * arrays, and the title prefixes are all articles.
     */
    private static final Object[][] contents = {
	    {"stop.word.strength",new Integer(1)},
            {"search.word.list", new String[] {"der", "die", "das", "des","dem", "den", "ein", "eine", "einer","einem", "einen", "dies", "diese", "diesem",
		    "diesem", "diesen" , "dieser", "dieses", "ich", "du", "er","sie", "es", "wir", "ihr", "sie", "Sie", "als",
		    "an","ans","auch","auf","aufs","aus","bei","fuer","für","nicht","nur","oder","so","und","um","ums","vom","von","in","im"}},
	    {"title.prefix.word.list", new String[] {"der", "die", "das", "des","dem", "den", "ein", "eine", "einer", "einem", "einen", "eines"}},
    };
	
    protected Object[][] getContents()
    {
      return contents;
    }
}
