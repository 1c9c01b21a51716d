/*
 * Forwards search calls to a Helper created by a static HelperProvider. setProvider must run
 * before any SearchFacade is constructed or getSearchResult is called; otherwise provider is null
 * and a NullPointerException is thrown. Each facade creates its own helper and passes the query to
 * init during construction, and its other instance methods delegate to that helper.
 */
package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;

import java.util.List;

/**
 * Provides an abstraction around search implementations.
 */
public class SearchFacade {

    public static final int UNSET = -1;    
    private Helper helper;
    /**
     * Shared by all instances; replacing it affects only facades created later and later
     * getSearchResult calls, while existing facades keep their own helper.
     */
    private static HelperProvider provider;
    
    public SearchFacade(String query) {
        helper = provider.createHelper();
        helper.init(query);
    }

    public void setMaxResults(int max) {
        helper.setMaxResults(max);
    }

    public void setFlags(boolean match, boolean sorted, boolean passModeExact) {
        helper.setFlags(match, sorted, passModeExact);
    }

    public List getResults() {
        return helper.getResults();
    }

    public Integer findPosition(Object result) {
        return helper.findPosition(result);
    }

    public boolean hasResults() {
        return helper.hasResults();
    }

    public static SearchResult getSearchResult(Object result) {
        return provider.getSearchResult(result);
    }

    public static void setProvider(HelperProvider provider) {
        SearchFacade.provider = provider;
    }

    public static interface Helper {

        public void init(String query);
        public void setFlags(boolean match, boolean sorted, boolean passModeExact);
        public List getResults();
        public void setMaxResults(int max);
        public Integer findPosition(Object result);
        public boolean hasResults();        

    }

    public static interface HelperProvider {

        Helper createHelper();
        SearchResult getSearchResult(Object result);        

    }

}
