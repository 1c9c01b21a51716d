package com.amazon.ebook.booklet.reader.sdk.ui;

import com.amazon.ebook.booklet.reader.sdk.content.Book;

/**
 * Interface to insert a group of SearchProviders into the list of search providers.
 */
public interface SearchProviderInserter {
    
    /**
     * Inserts a group of SearchProviders into the list of search providers
     * @param book
     *          the book content for which search is being performed.
     * @return an array of additional SearchProviders to be inserted into the list of search providers.
     */
    // An inserter writes getProviders or getSearchProviders; each calls the other.
    default SearchProvider[] getProviders(Book book) { return getSearchProviders(book); }

    default SearchProvider[] getSearchProviders(Book book) { return getProviders(book); }

}
