/*
 * Danish stop words at strength 1. Keys absent here, such as the elision and clitic lists, come
 * from the parent StopWordData bundle through ResourceBundle fallback.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_da extends ListResourceBundle
{
	private static final Object[][] contents =
    {
			{ "stop.word.strength", new Integer( 1)},
			{ "search.word.list", new String[] { "og", "i", "jeg", "det", "at", "en", "den", "til", "er", "som", "på", "de", "med", "han", "af", "for"}},
            { "title.prefix.word.list", new String[] { "det", "den", "de"}},
    };
	
	protected Object[][] getContents()
	{
		return contents;
	}

}
