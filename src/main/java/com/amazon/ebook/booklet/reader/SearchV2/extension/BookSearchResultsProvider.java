/*
 * Search provider for the BOOKS tab. load creates the cell provider, and search hands it to a new
 * IndexedBookSearchTask for each query. Because the field is static and only load sets it, a
 * search made before load passes a null cell provider. The last load on any instance replaces it
 * for all instances.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.BookSearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchIdentifier;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchListener;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchQuery;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchTask;

public class BookSearchResultsProvider implements SearchProvider
{
    /*** The cell provider for this Search Extension */
    private static BookSearchResultCellProvider cellProvider;

    @Override
    public void load()
    {
        cellProvider = new BookSearchResultCellProvider();
    }

    /**
     * Holds no resources of its own, so there is nothing to release.
     */
    @Override
    public void dispose()
    {
    }

    @Override
    public void reset()
    {

    }

    @Override
    public SearchTask search(SearchQuery query, SearchListener listener)
    {
        return new IndexedBookSearchTask(listener, query, cellProvider);
    }

    @Override
    public SearchIdentifier getIdentifier()
    {
        return SearchIdentifier.BOOKS;
    }
}
