package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.booklet.reader.plugin.buyfromcontent.service.PriceInfo;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;

/**
 * Encapsulates the functionality need to get a hold of the PriceInfoDataStore for a given
 * {@link Book}. As such all direct access to state sidecar files when interacting with
 * PriceInfoDataStore is done in this class.<br>
 * <br>
 * The PriceInfo data store maintains the last saved PriceInfo.
 */
public class PriceInfoDataStoreAdapter {
  private static final Log LOG = Log.getLogger(PriceInfoDataStoreAdapter.class.getSimpleName());

  private final Book book;

  public PriceInfoDataStoreAdapter(Book book) {
    this.book = book;
  }

  /**
   * Commits the value of the new PriceInfo in the {@link PriceInfoDataStore} to the state overwriting
   * any current saved value.
   * 
   * @param oldPriceInfo
   *          the old PriceInfo to be saved, if null it will be ignored
   * @param newPriceInfo
   *          the current PriceInfo
   * @return true if the new value was successfully saved
   */
  public boolean save(PriceInfo oldPriceInfo, PriceInfo newPriceInfo) {
    // A failed stage, meaning no sidecar, skips the commit and returns false.
    if (stage(oldPriceInfo, newPriceInfo)) {
      try {
        // The sidecar is fetched again for the commit. If that second fetch yields null, this call
        // throws NullPointerException, which the IOException catch does not handle.
        getSidecar().commit(true);
        return true;
      } catch (IOException e) {
        LOG.error("Exception while saving PriceInfo to sidecar", e);
      }
    }
    return false;
  }

  /**
   * Stages the value of the new PriceInfo in the {@link PriceInfoDataStore}, overwriting any
   * current saved value. The data is not persisted until state changes get committed.
   * 
   * @param oldPriceInfo
   *          the old PriceInfo to be saved, if null it will be ignored
   * @param newPriceInfo
   *          the current PriceInfo
   * @return true if the new value was successfully staged
   */
  public boolean stage(PriceInfo oldPriceInfo, PriceInfo newPriceInfo) {
    State sidecar = getSidecar();
    if (sidecar == null) {
      return false;
    }
    if (oldPriceInfo != null) {
      // Removal matches by value, so a stale oldPriceInfo leaves the existing entry in place.
      sidecar.removeData(new PriceInfoDataStore(oldPriceInfo));
    }
    // The change is staged only; it stays in memory until a commit.
    sidecar.addData(new PriceInfoDataStore(newPriceInfo));
    return true;
  }

  /**
   * Restores the current value of the price info from its sidecar. If a price info value has not
   * yet been persisted, this will return null.
   * 
   * @return the current price info value
   */
  public PriceInfo load() {
    State sidecar = getSidecar();
    if (sidecar == null) {
      return null;
    }
    // safe cast assuming other datastores always use different keys
    PriceInfoDataStore data = (PriceInfoDataStore) sidecar.getData(PriceInfoDataStore.DATA_KEY);
    return (data != null) ? data.getPriceInfo() : null;
  }

  /**
   * @return the sidecar for the {@link Book}
   */
  private State getSidecar() {
    State sidecar = null;
    // Unlike the other adapters, there is no retry here: a single invalid-sidecar failure returns
    // null.
    try {
      sidecar = this.book.getBookState();
    } catch (InvalidSideCarFileException e) {
      LOG.error("Exception while retrieving RareUpdateBookState sidecar", e);
    }
    return sidecar;
  }
}
