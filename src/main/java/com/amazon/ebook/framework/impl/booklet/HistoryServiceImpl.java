/*
 * Puts the HistoryManager singleton behind both history interfaces, forwarding each call to the
 * HistoryManagerImpl captured when it is constructed. navigate and push reuse navigateTo and
 * addEntry, so both interfaces share one history.
 */
package com.amazon.ebook.framework.impl.booklet;

import com.amazon.ebook.framework.Booklet;
import com.amazon.ebook.framework.impl.HistoryManagerImpl;
import com.amazon.ebook.framework.kos.event.HistoryException;
import com.amazon.ebook.framework.kos.event.HistoryManager;
import com.amazon.ebook.framework.service.HistoryService;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Delegates navigation to the shared History instance taken at construction.
 */
public class HistoryServiceImpl
  implements HistoryService, com.amazon.ebook.framework.service.History
{
  private final HistoryManagerImpl history;

  HistoryServiceImpl()
  {
    // Cast fails at construction unless the singleton is a HistoryManagerImpl; the instance is
    // read once and kept.
    this.history = (HistoryManagerImpl) HistoryManager.getInstance();
  }

  public void back()
  {
    this.history.back();
  }

  public void forward()
  {
    this.history.forward();
  }

  public void navigateTo(URI uri) throws HistoryException, URISyntaxException
  {
    this.history.pushLocation(uri);
  }

  public void addEntry(Booklet booklet, String comment) throws HistoryException
  {
    this.history.pushSimple(booklet, comment);
  }

  // The same history as booklets reach it through BookletContext.getHistory (service.History).

  public void navigate(URI uri) throws HistoryException, URISyntaxException
  {
    navigateTo(uri);
  }

  public void clearHistory()
  {
    this.history.clearHistory();
  }

  public void push(com.amazon.ebook.framework.AppContext context, String itemId) throws HistoryException
  {
    // The AppContext is passed where a Booklet is expected, and itemId becomes the entry's
    // comment.
    addEntry(context, itemId);
  }
}
