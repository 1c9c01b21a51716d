package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.reader.commons.events.EventHandler;

import java.util.List;

/**
 * Both callbacks carry book and query so results can be matched to their search; count sits beside
 * the raw List.
 */
public abstract interface ContentSearchHandler
  extends EventHandler
{
  /** A search started; handed on to onContentSearch, which handlers write. */
  public default void onSearchStarted(Book book, String query) { onContentSearch(book, query); }
  
  /** The results of a search; handlers that only start searches ignore them. */
  public default void onSearchResults(Book book, String query, int count, List results) { }

  public void onContentSearch(Book book, String query);
  public default void onHistoryContentSearch(Book book, String query, int count, List results) {
      onSearchResults(book, query, count, results);
  }
}
