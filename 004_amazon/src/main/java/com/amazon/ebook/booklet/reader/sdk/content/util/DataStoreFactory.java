package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.util.HashMap;

/**
 * Builds one store object type for a key and carries the attributes passed to its readFrom.
 */
public abstract interface DataStoreFactory
{
  public abstract DataStoreObject createObject(Object paramObject);

  public abstract String getKey();

  public abstract HashMap getAttributes();

  public abstract void setAttributes(HashMap paramHashMap);
}
