package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;

/**
 * Encapsulates the functionality need to get a hold of the PurchaseStateDataStore for a given
 * Book. As such all direct access to state sidecar files when interacting with
 * PurchaseStateDataStore is done in this class.
 */
public class PurchaseStateDataStoreAdapter {
  private static final Log LOG = Log.getLogger(PurchaseStateDataStoreAdapter.class.getSimpleName());

  private final Book book;

  public PurchaseStateDataStoreAdapter(Book book) {
    this.book = book;
  }

  /**
   * Persists the value of the new purchase state in the {@link PurchaseStateDataStore} overwriting
   * any current saved value.
   * 
   * @param oldState
   *          the old purchase state to be saved, if null it will be ignored
   * @param newState
   *          the current purchase state
   * @return true if the new value was saved successfully
   */
  public boolean save(PurchaseState oldState, PurchaseState newState) {
    State sidecar = getSidecar();
    if (sidecar == null) {
      return false;
    }
    if (oldState != null) {
      // The old entry is dropped only if oldState equals the stored state, including its exact
      // timestamp.
      sidecar.removeData(new PurchaseStateDataStore(oldState));
    }
    sidecar.addData(new PurchaseStateDataStore(newState));
    try {
      // The new state is persisted only if this commit succeeds.
      sidecar.commit(true);
      return true;
    } catch (IOException e) {
      LOG.error("Exception while saving PurchaseState to sidecar", e);
      return false;
    }
  }

  /**
   * Returns the current value of the purchase state from the {@link PurchaseStateDataStore}. If a
   * purchase state value has not yet been persisted, this will return null.
   * 
   * @return the current purchase state value
   */
  public PurchaseState load() {
    State sidecar = getSidecar();
    if (sidecar == null) {
      return null;
    }
    // safe cast assuming other datastores always use different keys
    PurchaseStateDataStore data = (PurchaseStateDataStore) sidecar.getData(PurchaseStateDataStore.DATA_KEY);
    return (data != null) ? data.getPurchaseState() : null;
  }

  /**
   * Returns the bookState from the {@link Book}, trying a second time if the sidecar is invalid.
   * 
   * @return the sidecar
   */
  private State getSidecar() {
    State sidecar;
    try {
      sidecar = book.getBookState();
    } catch (InvalidSideCarFileException e1) {
      LOG.error("Invalid sidecar Trying again", e1);
      try {
        sidecar = book.getBookState();
      } catch (InvalidSideCarFileException e) {
        LOG.error("Invalid sidecar", e1);
        return null;
      }
    }
    return sidecar;
  }
}
