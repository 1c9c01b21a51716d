package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.booklet.search.sdk.stemming.Stemmer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * SearchRegistry contains plugins used to perform non-full-text searches.
 *
 */
public class SearchRegistry
{
    /**
     * Plugins perform non-full-text searches.
     *
     */
    public static abstract class SearchPlugin
    {
        public abstract SearchResult[] search(String query);

        /**
         * Tells whether every word of the query appears among the words
         * of the text.
         */
        protected static boolean matches(String text, String query,
            String language)
        {
            String[] stemmedText = Stemmer.createStemmer(language, true).stem(
                text);
            if (stemmedText.length == 0)
            {
                return false;
            }

            String[] unstemmedQuery = Stemmer.createStemmer(language, false).
                stem(query);
            if ((unstemmedQuery.length == 0))
            {
                return false;
            }

            Set textWords = new HashSet(Arrays.asList(stemmedText));

   	    return textWords.containsAll(Arrays.asList(unstemmedQuery));
        }

    }

    /**
     * The registered plugins, searched in order.
     */
    private static List plugins = new ArrayList();

    /**
     * Registers a SearchPlugin.
     */
    public static void register(SearchPlugin registered)
    {
        plugins.add(registered);
    }

    /**
     * A single search result. The default implementation returns empty
     * values.
     */
    public static class SearchResult
    {
        public Object getCatalogItem()
        {
            return null;
        }

        public String getTitle()
        {
            return "";
        }

        public String getAuthor()
        {
            return "";
        }

        public boolean isAvailable()
        {
            return false;
        }

        public void open()
        {
        }
    }

    /**
     * Performs the search with all registered SearchPlugin classes,
     * combining their results. If an exception occurs in a plugin, it's
     * logged but otherwise ignored.
     */
    private static SearchPlugin combinedPlugin =
        new SearchPlugin()
    {
        public SearchResult[] search(String queryString)
        {
            // Trim surrounding whitespace from the query.
            queryString = queryString.trim();
            List result = new ArrayList();
            for(Iterator p = plugins.iterator(); p.hasNext(); )
            {
                SearchPlugin nextPlugin = (SearchPlugin)p.next();
                SearchResult []fromPlugin = null;
                try
                {
                    fromPlugin = nextPlugin.search(queryString);
                }
                catch(Throwable t)
                {
                    SearchIndexer.logIndexingError(
                        "Error in search plugin", t);
                }

                if (fromPlugin != null)
                {
                    result.addAll(
                        Arrays.asList(fromPlugin));
                }
            }

            return
                (SearchResult[])result.toArray(new SearchResult[result.size()]);
        }
    };

    /**
     * Performs a search and returns the result.
     */
    public static SearchResult[] search(String queryString)
    {
        return combinedPlugin.search(queryString);
    }
}
