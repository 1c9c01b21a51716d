/*
 * Reads and saves the reader's X-Ray sort order in the reader's global state, not per book, and
 * reports each saved choice to ReadingStreams. getSortBy looks up the store by key and returns
 * DEFAULT when the state, the store or the order is missing. saveSortBy updates the existing store
 * or creates one, saves the state, then reports. The instance can be replaced through setInstance,
 * and reportSortBy is protected so a subclass can change reporting.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.sorting;

import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.SortBy;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.io.IOException;

public class SortingUtil
{
  private static final Log LOG;
  
  private static class SortingUtilHolder
  {
    private static final SortingUtil instance = new SortingUtil();
  }
  
  private static SortingUtil instance = SortingUtil.SortingUtilHolder.instance;
  
  public static void setInstance(SortingUtil newInstance)
  {
    instance = newInstance;
  }
  
  public static SortingUtil getInstance()
  {
    return instance;
  }
  
  public SortBy getSortBy()
  {
    State yjState = Xray.readerSdk.getGlobalState();
    if (yjState != null)
    {
      SortingState sortingState = (SortingState)yjState.getDataStore("XRAY_SORTING_STATE");
      if ((sortingState != null) && (sortingState.getSortOrder() != null))
      {
        if (Log.isDebugEnabled()) {
          LOG.debug("Got sort by type from state as: " + sortingState.getSortOrder());
        }
        // The stored string goes to SortBy.fromName unchanged.
        return SortBy.fromName(sortingState.getSortOrder());
      }
    }
    return SortBy.DEFAULT;
  }
  
  public void saveSortBy(SortBy newSort)
  {
    try
    {
      State yjState = Xray.readerSdk.getGlobalState();
      if (yjState == null)
      {
        LOG.warning("Failed to save sort by status as: " + newSort + " because global state was null");
      }
      else
      {
        SortingState sortingState = (SortingState)yjState.getDataStore("XRAY_SORTING_STATE");
        // When nothing has been saved yet, a new store is made, so the first save also registers
        // it.
        if (sortingState == null) {
          sortingState = new SortingStateImpl();
        }
        sortingState.setSortOrder(newSort.name());
        yjState.putDataStore(sortingState.toDataStore());
        yjState.save(true);
        // Runs only after save returns. An IOException from save skips the report.
        reportSortBy(newSort);
        if (Log.isDebugEnabled()) {
          LOG.debug("Saved sort by status to state as: " + newSort);
        }
      }
    }
    catch (IOException e)
    {
      LOG.warning("Failed to save sort by status as: " + newSort, e);
    }
  }
  
  protected void reportSortBy(SortBy sort)
  {
    // Records the enum name, for example DEFAULT, as the Xray SortOrder setting.
    ReadingStreams.recordSetting("Xray", "SortOrder", sort.name(), true, null);
  }
  
  static
  {
    LOG = Log.getLogger(SortingUtil.class.getSimpleName());
  }
}
