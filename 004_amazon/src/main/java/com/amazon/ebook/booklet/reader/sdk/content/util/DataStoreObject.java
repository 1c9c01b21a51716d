package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.io.IOException;
import java.util.HashMap;

/**
 * Item stored in a sidecar: it writes itself and reads itself back, and the dirty flag marks
 * unsaved changes.
 */
public abstract interface DataStoreObject
{
  public abstract void writeTo(ReaderDataOutput paramReaderDataOutput)
    throws IOException;

  public abstract void readFrom(ReaderDataInput paramReaderDataInput, Object paramObject, HashMap paramHashMap)
    throws IOException;

  public default String getKey() { return getFactoryName(); }

  // Stores that name their key getFactoryName are reached through this.
  public default String getFactoryName() { return getClass().getName(); }

  public abstract boolean isDirty();

  public abstract void setDirty(boolean paramBoolean);
}
