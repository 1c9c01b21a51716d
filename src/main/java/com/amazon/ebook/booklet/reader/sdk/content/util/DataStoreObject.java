/*
 * Contract for objects kept in a data store: writeTo and readFrom run down a chain of default
 * methods, so an implementation overrides whichever link carries its own name for serializing, and
 * the key chain likewise falls through to the class name. The dirty flag records changes not yet
 * saved.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import java.io.IOException;
import java.util.HashMap;

public abstract interface DataStoreObject
{
  public default void writeTo(ReaderDataOutput paramReaderDataOutput)
    throws IOException { write(paramReaderDataOutput); }

  public default void readFrom(ReaderDataInput paramReaderDataInput, Object paramObject, HashMap paramHashMap)
    throws IOException { read(paramReaderDataInput, paramObject, paramHashMap); }

  // A store's writer and reader: write/writeData/writeState/a and read/readData/readState/a;
  // each leads on to the next.
  public default void write(ReaderDataOutput out) throws IOException { writeData(out); }

  public default void writeData(ReaderDataOutput out) throws IOException { writeState(out); }

  public default void writeState(ReaderDataOutput out) throws IOException { a(out); }

  /**
   * End of the writer chain, reached only when no link was overridden, so saving such an object
   * fails with its key in the message.
   */
  public default void a(ReaderDataOutput out) throws IOException {
    throw new IOException("No writer for " + getKey());
  }

  public default void read(ReaderDataInput in, Object context, HashMap map) throws IOException { readData(in, context, map); }

  public default void readData(ReaderDataInput in, Object context, HashMap map) throws IOException { readState(in, context, map); }

  public default void readState(ReaderDataInput in, Object context, HashMap map) throws IOException { a(in, context, map); }

  /**
   * Same for reading: an object that overrides no read link can't be loaded.
   */
  public default void a(ReaderDataInput in, Object context, HashMap map) throws IOException {
    throw new IOException("No reader for " + getKey());
  }

  /**
   * The key chain ends in getDataStoreKey, so an object that overrides no link is keyed by its
   * class name; ObjectReader picks factories by the key found in the stream.
   */
  public default String getKey() { return getDataKey(); }

  public default String getDataKey() { return getFactoryName(); }

  // Stores that name their key getFactoryName are reached through this.
  public default String getFactoryName() { return wG(); }

  public default String wG() { return getStorageKey(); }

  // Stores that name their key getStorageKey or getDataStoreKey are reached through these.
  public default String getStorageKey() { return getDataStoreKey(); }

  public default String getDataStoreKey() { return getClass().getName(); }

  public abstract boolean isDirty();

  public abstract void setDirty(boolean paramBoolean);
}
