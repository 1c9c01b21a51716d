/*
 * Contract for a persisted flag telling whether an X-Ray OTA update is still needed, saved as a
 * data store under stateKey.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.util.ota;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

public abstract interface OtaUpdateState
{
  public static final String stateKey = "XRAY_OTA_UPDATE_STATE";
  
  public abstract boolean isUpdateNeeded();
  
  public abstract void markUpdated();
  
  public abstract DataStoreObject toDataStore();
}
