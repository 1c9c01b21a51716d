package com.amazon.ebook.util.text.stopword;

import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.WordFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of stop words.
 */
public class StopWordList
{
	private final WordFilter wordFilter;
	
	/**
	 * Creates a stop word list whose words are matched with the given strength (0 to 3).
	 */
	StopWordList( List words, String languageTag, int strength)
	{
		// Only strengths 0 to 3 pass, matching StopWordFactory.getMaxStrength().
		switch( strength)
		{
		case 0:	
		case 1:
		case 2:
		case 3:
			break;
		default:
			throw new IllegalArgumentException( "bad strength value");
		}
		// A null word list becomes empty and a null or empty tag becomes the default, so
		// WordFilter always gets non-null arguments.
		if(words == null)
		{
			words = new ArrayList();
		}
		if(languageTag == null || languageTag.length() == 0)
		{
			languageTag = LanguageTag.getDefaultLanguageTag();
		}

		wordFilter = new WordFilter( words, languageTag, strength);
	}
	
	/**
	 * Returns true if the stop list contains <code>word</code>.
	 */
	public boolean containsWord( String word)
	{
		return wordFilter.containsExact( word);
	}
	
	/**
	 * Returns an array of all words in the list.
	 */
	public String[] getWords()
	{
		return wordFilter.getWords();
	}
	
	/**
	 * Returns true if the stop word list is empty.
	 */
	public boolean isEmpty()
	{
		return wordFilter.isEmpty();
	}

	public boolean has( String word) { return containsWord( word); }
	public boolean isStopWord( String word) { return containsWord( word); }
	public String[] toArray() { return getWords(); }
}
