package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.BuyAsinResponse;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;

/**
 * Encapsulates the functionality need to get a hold of the BuyAsinResponseDataStore for a given
 * Book. As such all direct access to state sidecar files when interacting with
 * BuyAsinResponseDataStore is done in this class.
 */
public class BuyAsinResponseDataStoreAdapter {
  private static final Log LOG = Log.getLogger(BuyAsinResponseDataStoreAdapter.class.getSimpleName());
  private final Book book;

  public BuyAsinResponseDataStoreAdapter(Book book) {
    this.book = book;
  }

  /**
   * Persists the value of the existing ASIN response in the {@link BuyAsinResponseDataStore}
   * overwriting any current saved value.
   * 
   * @param oldResponse
   *          the old ASIN response to be saved, if null it will be ignored
   * @param newResponse
   *          the current ASIN response
   * @return true if the new value was successfully saved
   */
  public boolean save(BuyAsinResponse oldResponse, BuyAsinResponse newResponse) {
    // Every path that cannot open the sidecar returns false without touching any stored data.
    State sidecar = getSidecar();
    if (sidecar == null) {
      LOG.error("Unable to open sidecar to save BuyAsinResponse");
      return false;
    }
    if (oldResponse != null) {
      // The old entry is found by equality on its response, so oldResponse must equal the stored
      // value for it to be replaced rather than kept alongside the new one.
      sidecar.removeData(new BuyAsinResponseDataStore(oldResponse));
    }
    sidecar.addData(new BuyAsinResponseDataStore(newResponse));
    try {
      // Nothing is persisted until the commit succeeds. An IOException leaves the added data only
      // in the in-memory state.
      sidecar.commit(true);
      return true;
    } catch (IOException e) {
      LOG.error("Exception while saving BuyAsinResponse to sidecar", e);
      return false;
    }
  }

  /**
   * Removes the current value of the ASIN Response from its sidecar. This will cause later calls
   * to {@link #load()} to return null.
   * 
   * @return true if existing value was removed
   */
  public boolean remove() {
    // The value is removed explicitly through the sidecar.
    if (getSidecar() == null) {
      return false;
    }
    try {
      // The sidecar is fetched a second time here, and each fetch may retry once, so this path can
      // call getBookState up to four times.
      State sidecar = getSidecar();
      // The store is located by key rather than by value, so removal works without knowing the
      // saved response.
      sidecar.removeData(sidecar.getData(BuyAsinResponseDataStore.DATA_KEY));
      sidecar.commit(true);
      return true;
    } catch (IOException e) {
      LOG.error("Exception while removing BuyAsinResponse from sidecar", e);
      return false;
    }
  }

  /**
   * Returns the current value of the ASIN response from its sidecar. If an ASIN response value has
   * not yet been persisted, this will return null.
   * 
   * @return the current ASIN response value
   */
  public BuyAsinResponse load() {
    State sidecar = getSidecar();
    if (sidecar == null) {
      return null;
    }
    // safe cast assuming other datastores always use different keys
    BuyAsinResponseDataStore response = (BuyAsinResponseDataStore) sidecar.getData(BuyAsinResponseDataStore.DATA_KEY);
    // A missing entry and a missing sidecar both give null, so callers cannot tell them apart.
    return (response != null) ? response.getResponse() : null;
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
