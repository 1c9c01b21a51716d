/*
 * Loads a book's sidecar, creating one when none loads, reads its entries for indexing and then
 * releases it; either load failure yields null instead of a list.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import com.amazon.ebook.booklet.reader.sdk.ReaderContentSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.List;

public class IndexerUtil
{
  private static final Log LOG = Log.getLogger("IndexerUtil");

  public static List loadIndex(Book book, ReaderContentSDK rcs)
  {
    State bookData = null;
    try {
      bookData = book.getState();

      // A false result means no sidecar was loaded, so one is created for the book's state before
      // entries are read.
      if (!rcs.loadSidecar(book, bookData, book.getSidecarPath()))
        rcs.getSidecarManager().createSidecar(book, bookData);
    }
    catch (InvalidSideCarFileException e)
    {
      LOG.error("Unable to load sidecar for indexer");
      return null;
    }
    catch (IOException ioe) {
      LOG.error("Unable to load sidecar for indexer");
      return null;
    }

    List index = rcs.getSidecarManager().getSidecarEntries(2, book, null, null);
    // Released once the entries are in hand, so the indexer keeps only the list.
    rcs.getSidecarManager().releaseSidecar(book);
    return index;
  }
}
