package com.amazon.ebook.util.text.stopword;

import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.text.LanguageTag;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * A factory for stop word lists. {@link #getStopWordListForLanguage( int, String)}
 * loads the resource bundle with the language specific stop word lists.<p/>
 * 
 * {@link #getStopWordListForLanguage( int, String)} caches up to
 * three lists for recently used language tags and list types. 
 */
public class StopWordFactory
{
	
	/**
	 * Use word list for words to ignore in searching.
	 */
	public static final int SEARCH_WORD = 0;
	/**
	 * Use word list for article ruling forms that can be stripped from title prefix sort
	 * words.
	 */
	public static final int ARTICLE_FLAG = 2;
	/**
	 * Use word list for title prefix sort words that need to be normalized to appear
	 * within prefix clusters.
	 */
	public static final int TITLE_PREFIX_WORD = 4;
	/**
	 * Use word list for shortened forms of article ruling forms that must be stripped from
	 * title prefix sort words.
	 */
	public static final int ELISION_SHORTEN_ARTICLE = 8;
	/**
	 * Use word list for title prefix sort word prefixes that require normalized without
	 * elision within prefix clusters.
	 */
	public static final int TITLE_PREFIX_ELISION = 16;
	/**
	 * Use word list for enclitic prefixes. In most languages this list will be empty.
	 */
	public static final int ENCLITIC = 32;
	/**
	 * Use word list for mesoclitic forms. In most languages this list will be empty.
	 */
	public static final int MESOCLITIC = 64;
	
	/**
	 * This is both the highest accepted strength and the cache bound, so changing it changes both.
	 */
	private static final int MAX_STRENGTH = 3;
	
	private static final int CACHE_CAPACITY = 16;
	private static final float CACHE_LOAD_FACTOR = 0.75f;
	/**
	 * Access order makes get move an entry to the end. removeEldestEntry then drops the least
	 * recently used entry when a fourth is put, so at most three lists are cached.
	 */
	private static final LinkedHashMap CACHE = new LinkedHashMap( CACHE_CAPACITY, CACHE_LOAD_FACTOR, true)
	{
		protected boolean removeEldestEntry( Map.Entry eldest)
		{
			return (size()>MAX_STRENGTH);
		}
	};
	
	private static final String RB_NAME = "com.amazon.ebook.util.text.stopword.resources.StopWordData";

	/**
	 * Never more than MAX_STRENGTH, because of removeEldestEntry.
	 */
	public static int getCacheSize()
	{
		return CACHE.size();
	}
	
	/**
	 * Returns the maximum strength level.
	 * @return the maximum strength level number
	 */
	public static int getMaxStrength()
	{
		return MAX_STRENGTH;
	}
	
	/**
	 * Returns the stop word list of the given type for the default language tag.
	 * @param type the type of the stop word list.
	 */
	public static StopWordList getDefaultStopWordList( int type)
	{
		return getStopWordListForLanguage( type, LanguageTag.getDefaultLanguageTag());
	}
	
	/**
	 * Returns the stop word list for the specified language tag.
	 * @param flags the type of the stop word list
	 * @param languageTag a language tag; the default one is used when null or empty
	 */
	public static StopWordList getStopWordListForLanguage( int flags, String languageTag)
	{
		if(languageTag==null || languageTag.length() == 0)
		{
			languageTag = LanguageTag.getDefaultLanguageTag();
		}
		
		// Reads also go under the lock, because get on an access-ordered map reorders it. A given
		// key is loaded at most once while cached.
		synchronized( CACHE)
		{
			// Tag and flag text are joined. For example, tag "fr" with TITLE_PREFIX_WORD gives
			// "fr4".
			String key = languageTag + Integer.toString( flags);

			if(CACHE.containsKey(key))
			{
				return (StopWordList)CACHE.get( key);
			}
			else
			{
				ResourceBundle bundle =  ResourceBundleUtil.getBundleForLocale(
						RB_NAME, LanguageTag.toLocaleImpl( languageTag, false));

				// The value must be an Integer, or the cast throws ClassCastException. A value
				// outside 0 to 3 makes StopWordList throw.
				final Integer strengthInt = (Integer)bundle.getObject( "stop.word.strength");
				int strength = strengthInt.intValue();
				
				String key2;
				// Flags are matched as single values, not as a bit set. A combination such as 6,
				// or any unknown value, falls to the search word list.
				switch (flags)
				{
				case ARTICLE_FLAG:
					key2 = "search.word.list";
					break;
				case ELISION_SHORTEN_ARTICLE:
					key2 = "elision.shorten.article.list";
					break;
				case TITLE_PREFIX_ELISION:
					key2 = "title.prefix.elision.list";
					break;
				case TITLE_PREFIX_WORD:
					key2 = "title.prefix.word.list";
					break;
				case ENCLITIC:
					key2 = "enclitic.list";
					break;
				case MESOCLITIC:
					key2 = "mesoclitic.list";
					break;
				case SEARCH_WORD:
				default:
					key2 ="search.word.list";
					break;
				}

				// getStringArray throws MissingResourceException when the key is absent from the
				// bundle and its parents.
				List words = Arrays.asList( bundle.getStringArray( key2));
				StopWordList result = new StopWordList( words, languageTag, strength);
				
				// Later calls with the same key return this same instance until it is evicted.
				CACHE.put( key, result);
				return result;
			}
		}

	}
	
	/**
	 * Returns true if the resource bundle retrieved from {@link #RB_NAME} for the
	 * specified tag has the same language subtag as <code>tag</code>. 
	 * 
	 * @param tag a language tag.
	 */
	public static boolean hasExactLocaleBundle( String tag)
	{
		// Resolves the bundle that would serve tag. A false result means lookups for tag fall back
		// to a bundle for another language.
		String result = LanguageTag.toLanguageTag( ResourceBundleUtil.getBundleForLocale(
				RB_NAME, LanguageTag.toLocale( tag)).getLocale());
		return LanguageTag.getSubtagValue( 1, tag).equals(
				LanguageTag.getSubtagValue( 1, result));		
	}

	public static StopWordList getStopWordList( int flags, String languageTag) { return getStopWordListForLanguage( flags, languageTag); }
	public static StopWordList getStopWords( int flags, String languageTag) { return getStopWordListForLanguage( flags, languageTag); }
}
