/*
 * Creates empty DataStoreObjects for ObjectReader and supplies the key-to-factory map used to
 * deserialize their nested objects.
 */
package com.amazon.ebook.booklet.reader.sdk.util;

import java.util.HashMap;

/**
 * Factory for DataStore Objects
 */
public interface DataStoreFactory
{
  DataStoreObject getEmptyObject(Object context);

  String getKey();

  HashMap getSupportedDataStoreFactories();

  void setSupportedDataStoreFactories(HashMap supportedFactories);

}
