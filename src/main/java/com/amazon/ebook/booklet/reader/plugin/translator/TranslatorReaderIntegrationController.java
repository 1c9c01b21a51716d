package com.amazon.ebook.booklet.reader.plugin.translator;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.storage.SimpleStorage;
import com.amazon.ebook.booklet.reader.storage.StorageFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.events.CloseBookHandler;

/**
 * This class glues together all the custom integration needed between the
 * translator reader plug-in and the reader framework.
 */

public class TranslatorReaderIntegrationController implements CloseBookHandler<Book>
{
  private final ReaderSDK readerSdk;

  private final TranslatorSelectionProvider selectionProvider;
  private final SimpleStorage storage;

  private static final Log LOG = Log.getLogger("TranslatorReaderIntegrationController");

  private static final String storageName = "Translator";

  /**
   * Constructor. Tie together the translation controller to the reader sdk.
   * 
   * @param readerSdk reader SDK
   */
  public TranslatorReaderIntegrationController(ReaderSDK readerSdk)
  {
    this.readerSdk = readerSdk;
    // The storage is only created here; setUp opens it and tearDown closes it.
    storage = StorageFactory.createStorage(storageName, this.readerSdk);
    selectionProvider = new TranslatorSelectionProvider(this.readerSdk);
  }

  /**
   * Register on event bus for immediate callbacks. Must be in sync with the
   * tearDown method.
   */
  public void setUp() {
    // Registers this controller for close-book callbacks and the selection provider next to it.
    // tearDown undoes these steps in reverse order.
    readerSdk.getEventBus().register(this);
    readerSdk.getEventBus().register(selectionProvider);
    storage.open();
  }

  /**
   * Unregister on event bus for immediate callbacks. Must be in sync with the
   * setUp method.
   */
  public void tearDown() {
    // Reverse of setUp: storage closes first, then both handlers are unregistered.
    storage.close();
    readerSdk.getEventBus().unregister(selectionProvider);
    readerSdk.getEventBus().unregister(this);
  }

  @Override
  public void bookClosed(Book book, boolean forced) {
    if (Log.isDebugEnabled()) LOG.debug("Close book called" + book);
    // Any close, forced or not, drops the button state and destroys any open card.
    selectionProvider.reset();
  }
  
}
