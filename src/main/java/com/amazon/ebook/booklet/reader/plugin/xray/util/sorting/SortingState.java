/*
 * Contract for the persisted X-Ray sort order, kept as a SortBy name string in a data store under
 * stateKey.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.sorting;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

public abstract interface SortingState
{
  public static final String stateKey = "XRAY_SORTING_STATE";
  
  public abstract String getSortOrder();
  
  public abstract void setSortOrder(String sortOrder);
  
  public abstract DataStoreObject toDataStore();
}
