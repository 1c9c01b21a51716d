/*
 * Reads and saves whether X-Ray shows spoilers, keeping the flag in the open book's state rather
 * than in global state. It reports each saved choice to ReadingStreams. Reads fall back to a
 * caller default when the book has no stored flag or its sidecar is invalid. Saves build a store
 * through the factory registered for the spoiler key, then save the state and report.
 * setShowSpoilers is an alias for saveShowingSpoilers, and setInstance can replace the shared
 * instance.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.spoilers;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.InvalidSideCarFileException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.io.IOException;

public class SpoilerUtil
{
  private static final Log LOG;
  
  private static class SpoilerUtilHolder
  {
    private static final SpoilerUtil instance = new SpoilerUtil();
  }
  
  private static SpoilerUtil instance = SpoilerUtil.SpoilerUtilHolder.instance;
  
  public static void setInstance(SpoilerUtil newInstance)
  {
    instance = newInstance;
  }
  
  public static SpoilerUtil getInstance()
  {
    return instance;
  }
  
  public boolean isShowingSpoilers(boolean defaultValue)
  {
    try
    {
      SpoilerState spoilerState = (SpoilerState)Xray.readerSdk.getBook().getState().getDataStore("XRAY_SHOWING_SPOILERS");
      if (spoilerState == null) {
        // With no stored flag the caller's default wins, so isShowingSpoilers(false) hides
        // spoilers for a book that was never set.
        return defaultValue;
      }
      if (Log.isDebugEnabled()) {
        LOG.debug("Got showing spoilers status from state as: " + spoilerState.isShowing());
      }
      return spoilerState.isShowing();
    }
    catch (InvalidSideCarFileException e)
    {
      LOG.warning("Error retrieving showing spoilers status", e);
    }
    // Reached only when the sidecar is invalid.
    return defaultValue;
  }
  
  /**
   * Whether spoilers show for the given book: the flag stored in the open book's state (the
   * dialog's book), hidden when none is stored.
   */
  public boolean isShowingSpoilers(String bookId)
  {
    return isShowingSpoilers(false);
  }
  
  public void setShowSpoilers(boolean showSpoilers)
  {
    saveShowingSpoilers(showSpoilers);
  }
  
  public void saveShowingSpoilers(boolean newShowingSpoilers)
  {
    try
    {
      Book book = Xray.readerSdk.getBook();
      State yjState = book.getState();
      // The registered factory builds a fresh store for this book, and the previously stored one
      // is never fetched or edited.
      SpoilerState spoilerState = (SpoilerState)((DataStoreFactory)Xray.readerSdk.getDataStoreManager().getFactories().get("XRAY_SHOWING_SPOILERS")).create(book);
      spoilerState.setShowing(newShowingSpoilers);
      yjState.add(spoilerState.toDataStore());
      yjState.save(true);
      // Runs only after save succeeds. Either caught exception skips the report.
      reportSpoilerGuard(newShowingSpoilers);
      if (Log.isDebugEnabled()) {
        LOG.debug("Saved showing spoilers status to state as: " + newShowingSpoilers);
      }
    }
    catch (InvalidSideCarFileException e)
    {
      LOG.warning("Failed to save showing spoilers status as: " + newShowingSpoilers, e);
    }
    catch (IOException e)
    {
      LOG.warning("Failed to save showing spoilers status as: " + newShowingSpoilers, e);
    }
  }
  
  protected void reportSpoilerGuard(boolean newShowingSpoilers)
  {
    // The guard is the inverse of showing: saving true records SpoilerGuard as false.
    ReadingStreams.recordSetting("Xray", "SpoilerGuard", !newShowingSpoilers, true, null);
  }
  
  static
  {
    LOG = Log.getLogger(SpoilerUtil.class.getSimpleName());
  }
}
