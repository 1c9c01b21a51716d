package com.amazon.ebook.booklet.reader.SearchV2.internal;

import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchResult;

import javax.swing.JComponent;

/**
 * A Swing view over a model of search results.
 */
public interface SearchView {

    void refresh();

    JComponent getComponent();

    void setModel(SearchIterativeModel<SearchResult> model);

    void clear();
}
