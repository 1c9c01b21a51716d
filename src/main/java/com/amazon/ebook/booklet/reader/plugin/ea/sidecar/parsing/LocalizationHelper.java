package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing;

import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * Picks translations from sidecar string maps keyed by locale tag. It tries the locale's tags from
 * most to least specific, then "en".
 */
public class LocalizationHelper
{
	private final static Log LOG = Log.getLogger( LocalizationHelper.class.getSimpleName() );


	// default loc tag to use if all other loc tags fail.
	private static final String FALLBACK_TAG = "en";

	/**
	 * Built once by the Locale constructor and read only by getTranslation. The other methods
	 * build tags from the locale they are given.
	 */
	private final List localeTags;


	public LocalizationHelper()
	{
		this.localeTags = null;
	}


	public LocalizationHelper( Locale locale )
	{
		// build the list of loc tags once
		localeTags = buildLocaleTags( locale );
	}


	/*
	 * Helper to pull a translation from a sidecar "stringMap" JSONObject of strings.
	 * Returns the first non-empty translation for this helper's locale tags, or null.
	 */
	public String resolveString( JSONObject tagsToTranslations ) { return getTranslation( tagsToTranslations ); }

	public String resolve( JSONObject tagsToTranslations ) { return getTranslation( tagsToTranslations ); }

	public String localize( JSONObject tagsToTranslations ) { return getTranslation( tagsToTranslations ); }

	public String getString( JSONObject tagsToTranslations ) { return getTranslation( tagsToTranslations ); }

	public String getTranslation( JSONObject tagsToTranslations )
	{
		String translation = null;
		String locTag = null;

		if ( tagsToTranslations == null || tagsToTranslations.isEmpty() )
		{
			if ( Log.isDebugEnabled() )
			{
				LOG.debug( "tagsToTranslations is empty or null; returning null." );
			}

			return null;
		}

		for ( int ii = 0; localeTags != null && ii < localeTags.size(); ii++ )
		{
			locTag = (String) localeTags.get( ii );
			// Values are cast, not checked, so a non-string translation throws ClassCastException
			// here. getLocaleTranslation returns null for the same input.
			translation = (String) tagsToTranslations.get( locTag );

			// An empty string counts as missing, so the next, less specific tag is tried.
			if ( !StringUtil.isNullOrEmpty( translation ) )
			{
				// found a translation
				if ( Log.isDebugEnabled() )
				{
					LOG.debug( "Got translation. tag:" + locTag + ", translation:" + translation );
				}

				return translation;
			}
		}

		if ( Log.isDebugEnabled() )
		{
			LOG.debug( "No translation found in the map." );
		}

		return null;
	}


	/*
	 * Helper to pull translations from a sidecar "stringMap" JSONObject of strings 
	 * into a Java map so clients don't have to deal with looking up JSON attributes directly.
	 * Strings without a translation for the locale are left out.
	 */
	public Map getTranslationMap( JSONObject tagsToTranslations, Locale locale )
	{
		// Never null: a missing strings object gives an empty map.
		HashMap<String, String> translationMap = new HashMap<String, String>();
		JSONObject jsonTranslationMap;
		String translation;

		if ( tagsToTranslations == null )
		{
			return translationMap;
		}

		// A string whose value is not a JSON object yields no translation and is left out.
		for ( Object stringName : tagsToTranslations.keySet() )
		{
			jsonTranslationMap = JsonUtil.getJsonObject( tagsToTranslations, (String) stringName );
			translation = getLocaleTranslation( jsonTranslationMap, locale );

			if ( !StringUtils.isNullOrEmpty( translation ) )
			{
				// found a translation
				translationMap.put( (String) stringName, translation );
			}
		}

		return translationMap;
	}


	/*
	 * Helper that finds the best translation for a string, given the passed-in translation "map"
	 * and locale (all within a JSONObject).
	 * 
	 * Requires a string to be defined in its "raw" format; eg:
	 * "title": { "en_US": "In Texas", "pt_BR": "Sobre Texas" }
	 * 
	 * Does not handle strings with array values; eg:
	 * "title": { "en_US": [ "In Texas" ], "pt_BR": [ "Sobre Texas" ] }
	 */
	public String getLocaleTranslation( JSONObject tagsToTranslations, Locale locale )
	{
		String translation;

		if ( tagsToTranslations == null || locale == null )
		{
			if ( Log.isDebugEnabled() )
			{
				LOG.debug( "Null tranlsation map or locale; cannot extract a translation." );
			}

			return null;
		}

		// Tags are rebuilt on every call, from the locale passed in.
		List localeTags = buildLocaleTags( locale );

		for ( int ii = 0; ii < localeTags.size(); ii++ )
		{
			translation = JsonUtil.getString( tagsToTranslations, (String) localeTags.get( ii ) );

			if ( !StringUtil.isNullOrEmpty( translation ) )
			{
				if ( Log.isDebugEnabled() )
				{
					LOG.debug( "Got translation. locale:" + locale + ", translation:" + translation );
				}

				// found a translation
				return translation;
			}
		}

		if ( Log.isDebugEnabled() )
		{
			LOG.debug( "No translation found in the map for locale:" + locale );
		}

		return null;
	}


	private List buildLocaleTags( Locale locale )
	{
		final List localeTags = new ArrayList();
		String localeTag;

		localeTag = LanguageTag.fromLocale( locale );

		// Each truncate shortens the tag, and the loop ends only once it yields null or an empty
		// string.
		while ( !StringUtil.isNullOrEmpty( localeTag ) )
		{
			localeTags.add( localeTag );
			localeTag = LanguageTag.truncate( localeTag );
		}

		// Appended last so English text serves any locale that lacks its own. For an English
		// locale "en" may appear twice, which only repeats a lookup.
		localeTags.add( FALLBACK_TAG );

		return localeTags;
	}
	
}
