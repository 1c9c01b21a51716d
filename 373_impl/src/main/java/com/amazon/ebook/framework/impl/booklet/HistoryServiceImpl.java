package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.kos.event.History;
import com.amazon.ebook.framework.kos.event.HistoryException;
import com.amazon.ebook.framework.service.HistoryService;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Delegates navigation to the shared History instance taken at construction.
 */
public class HistoryServiceImpl
  implements HistoryService
{
  private final History history;

  HistoryServiceImpl()
  {
    this.history = History.getInstance();
  }

  public void back()
  {
    this.history.back();
  }

  public void forward()
  {
    this.history.goForward();
  }

  public void navigateTo(URI uri) throws HistoryException, URISyntaxException
  {
    this.history.goTo(uri);
  }

  public void addEntry(Booklet booklet, String comment) throws HistoryException
  {
    this.history.push(booklet, comment);
  }
}
