/*
 * Wires the Wikipedia selection provider into the reader: the constructor builds a storage named
 * "Wikipedia" and the provider, setUp registers this object and the provider with the SDK registry
 * and then registers the storage, and tearDown undoes those steps in reverse order. Closing a book
 * resets the provider.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.reader;

import com.amazon.ebook.booklet.reader.plugin.wikipedia.WikipediaPluginController;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.storage.SimpleStorage;
import com.amazon.ebook.booklet.reader.storage.StorageFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;
import com.amazon.kindle.reader.commons.interfaces.IBook;

public class WikipediaReaderIntegrationController
  implements WikipediaPluginController.ReaderPluginLifecycle, CloseBookHandler<Book>
{
  private static final Log LOG =
    Log.rP("WikipediaReaderIntegrationController");

  private final ReaderSDK sdk;
  private final SimpleStorage storage;
  private final WikipediaSelectionProvider selectionProvider;

  public WikipediaReaderIntegrationController(ReaderSDK sdk)
  {
    this.sdk = sdk;

    this.storage = StorageFactory.create("Wikipedia", this.sdk);
    this.selectionProvider = new WikipediaSelectionProvider(sdk, this);
  }

  public void setUp()
  {
    this.sdk.getRegistry().a(this);

    this.sdk.getRegistry().a(this.selectionProvider);

    this.storage.register();
  }

  public void tearDown()
  {
    this.storage.unregister();

    this.sdk.getRegistry().unregister(this.selectionProvider);

    this.sdk.getRegistry().unregister(this);
  }

  /**
   * Close-book callback; removeState is ignored, and the provider's reset drops any current card
   * and button state.
   */
  public void a(Book book, boolean removeState) {
    if (Log.aTE()) {
      LOG.debug("Close book called");
    }

    this.selectionProvider.reset();
  }

  public void b(IBook ibook, boolean removeState) {
    // Casts to Book, so an IBook of another type throws ClassCastException.
    a((Book)ibook, removeState);
  }
}
