/*
 * Lets the sidecar state framework create empty BuyAsinResponseDataStore objects on demand,
 * matched to stored data by the shared DATA_KEY.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreFactory;
import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;

import java.util.HashMap;

/**
 * Factory for creating new BuyAsinResponseDataStore instances.
 * 
 */
public class BuyAsinResponseFactory implements DataStoreFactory {
  @Override
  public DataStoreObject createDataStore(Object context) {
    // The new store holds a response built from an empty string until its readData replaces it.
    return new BuyAsinResponseDataStore();
  }

  @Override
  public String getKey() {
    return BuyAsinResponseDataStore.DATA_KEY;
  }

  public HashMap getDefaultProperties() {
    // No default properties are supplied.
    return null;
  }

  @Override
  public void updateProperties(HashMap properties) {
    // No properties to update
  }

}
