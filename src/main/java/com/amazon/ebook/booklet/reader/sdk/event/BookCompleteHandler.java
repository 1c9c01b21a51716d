/*
 * Callback for reaching the end of a book, with an enum telling which of four sources raised it.
 */
package com.amazon.ebook.booklet.reader.sdk.event;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.kindle.reader.commons.events.EventHandler;
import com.amazon.kindle.reader.commons.events.ReaderNavigationEvent;

public abstract interface BookCompleteHandler
  extends EventHandler
{
  /**
   * Receives the book's navigation event along with that source value.
   */
  public abstract void onBookComplete(ReaderNavigationEvent<Book> event, BookCompleteEventSource source);
  
  public static enum BookCompleteEventSource
  {
    LAST_PAGE,  LAST_PAGE_SWIPE,  ERL,  ERL_BETWEEN_PAGES;
    
    private BookCompleteEventSource() {}
  }
}
