/*
 * Search provider for notes. load creates one cell provider, and each search call returns a new
 * NotesSearchTask tagged NOTES that uses it.
 */
package com.amazon.ebook.booklet.reader.SearchV2.extension;

import com.amazon.ebook.booklet.reader.SearchV2.NotesSearchResultCellProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchIdentifier;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchListener;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchProvider;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchQuery;
import com.amazon.ebook.booklet.reader.SearchV2.commons.SearchTask;

  public class NotesSearchResultsProvider implements SearchProvider {

      /**
       * Static, so every provider instance shares the cell provider from the latest load; a search
       * before any load passes null.
       */
      private static NotesSearchResultCellProvider cellProvider;

      @Override
      public SearchTask search(SearchQuery query, SearchListener listener) {
          return new NotesSearchTask(listener, query, cellProvider, getIdentifier());
      }

      @Override
      public SearchIdentifier getIdentifier() {
          return SearchIdentifier.NOTES;
      }

    @Override
    public void load() {
        cellProvider = new NotesSearchResultCellProvider();
    }

    @Override
    public void reset() {}

    @Override
    public void dispose() {}
}
