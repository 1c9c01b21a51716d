package com.amazon.ebook.framework.impl.booklet;

import java.util.Collection;
import java.util.Set;

/**
 * Adds plugin and content type listings to the framework services.
 */
public abstract interface BookletServices extends com.amazon.ebook.framework.service.BookletServices
{
  public abstract Collection getPlugins();

  public abstract Set getContentTypes();

  /** Registers a content handler (addContentListener). */
  default void addListener(com.amazon.ebook.framework.kos.content.ContentHandler handler)
  {
    addContentListener(handler);
  }

  /** Posts a framework event; only booklet events are dispatched. */
  default void postEvent(com.amazon.ebook.framework.kos.event.KosEvent event) throws com.amazon.ebook.framework.BookletException
  {
    if (event instanceof com.amazon.ebook.framework.kos.event.BookletEvent)
      dispatchEvent((com.amazon.ebook.framework.kos.event.BookletEvent) event);
  }
}
