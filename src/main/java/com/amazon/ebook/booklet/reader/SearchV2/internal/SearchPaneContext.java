/*
 * View context that asks for highlights, notes and books providers. getProvidersFor returns
 * providers in this list's order.
 */
package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchPaneContext implements SearchViewContext {
    
    /**
     * Built once through an anonymous ArrayList initializer and wrapped unmodifiable, so every
     * caller shares the same list and cannot change it.
     */
    private static final List<SearchIdentifier> SEARCH_IDENTIFIERS = Collections.unmodifiableList(
        new ArrayList<SearchIdentifier>() {
            {
                add(SearchIdentifier.HIGHLIGHTS);
                add(SearchIdentifier.NOTES);
                add(SearchIdentifier.BOOKS);
            }
        });
      
    @Override
    public List<SearchIdentifier> getSearchIdentifiers() {
        return SEARCH_IDENTIFIERS;
    }

}
