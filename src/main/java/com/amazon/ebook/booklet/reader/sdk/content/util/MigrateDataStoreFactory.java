/*
 * Converts a store object saved under a legacy key into its current form; getSourceKeys aliases
 * getLegacyKeys.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

public abstract interface MigrateDataStoreFactory
{
  public abstract DataStoreObject migrate(DataStoreObject paramDataStoreObject);

  public abstract String[] getLegacyKeys();

  public default String[] getSourceKeys() { return getLegacyKeys(); }
}
