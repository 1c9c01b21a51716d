package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchIdentifier;

import java.util.List;

/**
 * A host class that specifies what Search Providers should be instantiated to populate
 * search views
 */
public interface SearchViewContext {

    /**
     * This order sets the order of providers returned by SearchManager.getProvidersFor.
     */
    List<SearchIdentifier> getSearchIdentifiers();
}
