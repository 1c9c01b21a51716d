package com.amazon.ebook.booklet.reader.plugin.search;

import java.util.List;
import java.util.Map;

/**
 * This interface has a single method which performs a search with the provided search parameters and
 * returns results to the SearchListener object in batches.
 */
public interface SearchEngine
{
    /**
     * Initiates a search
     * 
     * @param inContext
     *            The context in which to search
     * @param inListener
     *            The search call-back object
     */
    public void nO( Map inContext,
                    SearchEngine.SearchListener inListener );

    /**
     * This is a call-back interface to return batches of search results.
     */
    public interface SearchListener
    {
        /**
         * Returns a batch of search results. This method may be called multiple times if more results
         * are available.
         * 
         * @param inCancelled
         * @param inMoreResultsAvailable
         * @param inResultSets
         */
        public void xo( boolean inCancelled,
                        boolean inMoreResultsAvailable,
                        List inResultSets );
    }
}
