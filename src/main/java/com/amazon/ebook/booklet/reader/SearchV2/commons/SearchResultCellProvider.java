package com.amazon.ebook.booklet.reader.SearchV2.commons;

import java.awt.event.ActionListener;

public interface SearchResultCellProvider
{
    SearchResultCell createCell(SearchResult result, SearchDisplayConfig config, SearchCellConfig cellConfig,
            ActionListener actionListener);

    /**
     * How a result cell's width behaves when the search display has spare room.
     */
    enum SearchResultCellSizeType
    {
        /**
         * Expands to use any additional space in the results/search display
         */
        EXPAND,
        /**
         * Sticks to a set width
         */
        FIX;
    }
}
