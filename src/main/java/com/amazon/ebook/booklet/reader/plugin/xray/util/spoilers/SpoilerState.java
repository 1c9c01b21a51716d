/*
 * Contract for the persisted flag telling whether X-Ray shows spoilers, saved as a data store
 * under stateKey.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.spoilers;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

public abstract interface SpoilerState
{
  public static final String stateKey = "XRAY_SHOWING_SPOILERS";
  
  public abstract boolean isShowing();
  
  public abstract void setShowing(boolean showing);
  
  public abstract DataStoreObject toDataStore();
}
