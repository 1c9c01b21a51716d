package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

/**
 * The default stop word list, used when a language specific list cannot be found.
 */
public class StopWordData extends ListResourceBundle
{
	/**
	 * Defines every key StopWordFactory reads, empty lists included, so lookups that fall back to
	 * this bundle find each key.
	 */
	private static final Object[][] contents =
    {
			{ "stop.word.strength", new Integer( 1)},
			{ "search.word.list", new String[] { "a", "an", "the"}},
            { "title.prefix.word.list", new String[] { "a", "an", "the"}},
            { "elision.shorten.article.list", new String[] {}},
            { "title.prefix.elision.list", new String[] {}},
            { "enclitic.list", new String[] {}},
            { "mesoclitic.list", new String[] {}}
    };
	
	protected Object[][] getContents()
	{
		return contents;
	}
	
}
