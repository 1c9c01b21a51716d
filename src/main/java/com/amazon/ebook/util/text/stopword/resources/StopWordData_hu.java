/*
 * Hungarian stop-word resource bundle, selected by the _hu suffix, that gives a strength and word
 * lists by key.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_hu extends ListResourceBundle
{
	/**
	 * The strength is stored as an Integer object, so callers get it through getObject and a cast
	 * rather than getString.
	 */
	private static final Object[][] contents = {
		{"stop.word.strength",new Integer(1)},
		  {"search.word.list", new String[] {
			  "a","az","egy","be","ki","le","fel","meg","el","át","rá","ide",
			  "oda","szét","össze","vissza","de","hát","és","vagy","hogy",
			  "van","lesz","volt","csak","nem","igen","mint","én","te","õ",
			  "mi","ti","õk","ön"}},
		  {"title.prefix.word.list", new String[] {""}},
	   };

    protected Object[][] getContents()
    {
      return contents;
    }
}
