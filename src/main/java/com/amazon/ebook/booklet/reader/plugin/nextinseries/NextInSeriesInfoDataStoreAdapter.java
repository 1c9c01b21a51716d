/*
 * Reads and writes a book's NextInSeriesInfo through the book's sidecar State. loadInfo finds the
 * data store registered under NextInSeriesInfoDataStore.DATA_STORE_KEY and returns its info.
 * storeInfo replaces that store in memory, and saveInfo (also reached through save) does the same
 * and then commits the state. Each call fetches the state again through getState, which tries
 * twice before returning null.
 */
package com.amazon.ebook.booklet.reader.plugin.nextinseries;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;

/**
 * Internal class responsible for storing NextInSeriesInfo to the book's sidecar
 */
public class NextInSeriesInfoDataStoreAdapter {
  private static final Log LOG = Log.getLogger(NextInSeriesInfoDataStoreAdapter.class.getSimpleName());
  private final Book book;

  public NextInSeriesInfoDataStoreAdapter(Book book) {
    this.book = book;
  }

  public boolean save(NextInSeriesInfo info) {
    return saveInfo(info);
  }

  public boolean saveInfo(NextInSeriesInfo info) {
    if (!storeInfo(info)) {
      return false;
    }

    try {
      // Without this commit, the replaced store stays only in the in-memory state. A false result
      // after this point means the info was stored but the commit threw.
      getState().commit(true);
      return true;
    } catch (IOException e) {
      LOG.logException(Log.IO_FAILURE, null, "Exception while saving NextInSeriesInfo to sidecar, ", e);
    }

    return false;
  }

  public boolean storeInfo(NextInSeriesInfo info) {
    State state = getState();

    if (state == null) {
      return false;
    }

    NextInSeriesInfoDataStore existing =
        (NextInSeriesInfoDataStore) state.getDataStore(NextInSeriesInfoDataStore.DATA_STORE_KEY);

    // Removing the old store first leaves a single store under the key, so loadInfo returns the
    // new info.
    if (existing != null) {
      state.removeDataStore(existing);
    }

    state.addDataStore(new NextInSeriesInfoDataStore(info));
    return true;
  }

  public NextInSeriesInfo loadInfo() {
    State state = getState();

    if (state == null) {
      return null;
    }

    NextInSeriesInfoDataStore dataStore =
        (NextInSeriesInfoDataStore) state.getDataStore(NextInSeriesInfoDataStore.DATA_STORE_KEY);

    // Null when the sidecar has no store under the key.
    return dataStore != null ? dataStore.getInfo() : null;
  }

  /**
   * Retrieves the book's sidecar state, retrying once on failure.
   * Returns null if both attempts fail.
   */
  private State getState() {
    try {
      return book.getSidecarState();
    } catch (InvalidSideCarFileException e) {
      try {
        return book.getSidecarState();
      } catch (InvalidSideCarFileException e1) {
        LOG.error("Exception while retrieving RareUpdateBookState sidecar", e1);
      }
    }

    return null;
  }
}
