/*
 * Finnish stop-word resource bundle, chosen by the _fi suffix, that supplies a strength value and
 * word lists by key.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_fi extends ListResourceBundle
{
	/**
	 * The title prefix key is defined here, so a lookup of it stops at this bundle and does not
	 * fall through to a parent.
	 */
	private static final Object[][] contents = {
		{"stop.word.strength",new Integer(1)},
		  {"search.word.list", new String[] {
			  "olla", "olen", "olet", "on", "olemme", "olette", "ovat", "ole",  
			  "se", "sen", "sitä", "siinä", "siitä", "siihen", "sillä", "siltä",
			  "sille", "sinä", "siksi", "kanssa"}},
		  {"title.prefix.word.list", new String[] {""}},
	   };

    protected Object[][] getContents()
    {
      return contents;
    }
}
