/*
 * Identifies the search result kinds and gives each tab its title from SearchCommonResources,
 * using the periodicals key when ReaderSDKHelper.isPeriodicalsBooklet() is true.
 */
package com.amazon.ebook.booklet.reader.SearchV2.commons;

import com.amazon.ebook.booklet.reader.SearchV2.ReaderSDKHelper;

import java.util.ResourceBundle;

public enum SearchIdentifier {
    NOTES("search.tab.text.notes", "search.tab.text.notes"),
    /**
     * Only BOOKS has two different keys, so its title is BOOK for books and ISSUE for periodicals.
     */
    BOOKS("search.tab.text.books", "search.tab.text.periodicals"),
    HIGHLIGHTS("search.tab.text.highlights", "search.tab.text.highlights");

    private final String resourceKeyForBooks;
    private final String resourceKeyForPeriodicals;

    SearchIdentifier(String resourceKeyForBooks, String resourceKeyForPeriodicals) {
        this.resourceKeyForBooks = resourceKeyForBooks;
        this.resourceKeyForPeriodicals = resourceKeyForPeriodicals;
    }

    public String getTitle() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.SearchV2.commons.SearchCommonResources");
        if (ReaderSDKHelper.isPeriodicalsBooklet())
            return bundle.getString(resourceKeyForPeriodicals);
        return bundle.getString(resourceKeyForBooks);
    }
}
