/*
 * Lets the sidecar state framework create empty PriceInfoDataStore objects on demand, matched to
 * stored data by the shared DATA_KEY.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

/**
 * Factory for creating new PriceInfoDataStore instances.
 * 
 */
public class PriceInfoFactory implements DataStoreFactory {
  @Override
  public DataStoreObject createDataStore(Object context) {
    // The new store holds a default PriceInfo until its readData replaces it.
    return new PriceInfoDataStore();
  }

  @Override
  public String getKey() {
    return PriceInfoDataStore.DATA_KEY;
  }

  /**
   * No default properties are supplied.
   */
  public HashMap getDefaultProperties() {
    return null;
  }

  @Override
  public void updateProperties(HashMap properties) {
    // No properties to update
  }

}
