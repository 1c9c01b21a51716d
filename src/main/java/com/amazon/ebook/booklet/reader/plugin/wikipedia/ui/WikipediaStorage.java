package com.amazon.ebook.booklet.reader.plugin.wikipedia.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.storage.SimpleStorage;
import com.amazon.ebook.booklet.reader.storage.StorageFactory;
import com.amazon.ebook.util.text.LanguageTag;

import java.util.HashMap;
import java.util.Map;

/**
 * A wrapper for all information that we want to store locally.
 * 
 */
public class WikipediaStorage
{

    private final SimpleStorage storage;

    public WikipediaStorage( ReaderSDK sdk )
    {
        storage  = StorageFactory.create("Wikipedia", sdk);
    }

    /**
     * Given a text to search, verifies if we have it cached.
     * 
     * @param text the text to search
     * 
     * @return the cached result, or null if there is none for the text and
     * the current device locale
     */
    public String getCachedResult( String text )
    {
        Map storedData = storage.getMap( );
        String result = null;
        if( storedData == null )
            return null;
        // Only one article is stored. A hit needs the same text, which must not be null, and a
        // stored result.
        if( storedData.containsKey( "cachedArticle" ) &&
            text.equals( storedData.get( "cachedArticle" ) ) &&
            storedData.containsKey( "cachedResult" ) )
        {
            // if the text is the same, and there is a cached result...verify the locale
            if( !LanguageTag.aUI().equals(storedData.get( "cachedDeviceLocale" )) )
                return null;

            result = (String) storedData.get( "cachedResult" );
        }
        return result;
    }

    /**
     * Caches a result associated with the given text.
     * 
     * @param text the text matching the looked up result
     * @param result any result from Wikipedia we want to cache
     */
    public void cacheResult( String text, String result )
    {
        Map storedData = storage.getMap( );

        if( storedData == null )
            storedData = new HashMap( );

        // overwrite the cached values with the new ones
        storedData.put( "cachedArticle", text );
        storedData.put( "cachedResult", result );
        storedData.put( "cachedDeviceLocale", LanguageTag.aUI() );
        storage.setMap( storedData );
    }
}
