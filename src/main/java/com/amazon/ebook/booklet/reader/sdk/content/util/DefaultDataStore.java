/*
 * Base for data-store objects that supplies the dirty flag and a second set of chain links:
 * writeTo and readFrom pass through four more overridable names before reaching DataStoreObject's
 * write and read chains, and getKey passes through getStoreKey and getFactoryKey before joining
 * the interface's key chain at getDataKey.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

public abstract class DefaultDataStore
  implements DataStoreObject
{
  /**
   * Starts clean; ObjectReader also clears it after each successful load.
   */
  protected boolean dirty = false;

  protected DefaultDataStore() {
  }

  public boolean isDirty() {
    return this.dirty;
  }

  public void setDirty(boolean dirty) {
    this.dirty = dirty;
  }

  // Stores that name their key and fields getStoreKey, writeValues and readValues are reached
  // through these.
  public String getKey() {
    return getStoreKey();
  }

  public String getStoreKey() {
    return getFactoryKey();
  }

  public String getFactoryKey() {
    return getDataKey();
  }

  /**
   * This override replaces the interface's writeTo, so write is reached only through toBuffer; a
   * subclass overriding writeValues, serialize or toBuffer ends the chain at that link.
   */
  public void writeTo(ReaderDataOutput out) throws java.io.IOException {
    writeValues(out);
  }

  public void writeValues(ReaderDataOutput out) throws java.io.IOException {
    serialize(out);
  }

  public void serialize(ReaderDataOutput out) throws java.io.IOException {
    toBuffer(out);
  }

  /** Last names of the chain; stores that write none of them go on to DataStoreObject.write. */
  public void toBuffer(ReaderDataOutput out) throws java.io.IOException {
    write(out);
  }

  /**
   * Read side mirrors it through readValues, deserialize and fromBuffer to the interface's read;
   * loadingItems is the attribute map ObjectReader takes from the factory.
   */
  public void readFrom(ReaderDataInput in, Object context, java.util.HashMap loadingItems) throws java.io.IOException {
    readValues(in, context, loadingItems);
  }

  public void readValues(ReaderDataInput in, Object context, java.util.HashMap loadingItems) throws java.io.IOException {
    deserialize(in, context, loadingItems);
  }

  public void deserialize(ReaderDataInput in, Object context, java.util.HashMap loadingItems) throws java.io.IOException {
    fromBuffer(in, context, loadingItems);
  }

  public void fromBuffer(ReaderDataInput in, Object context, java.util.HashMap loadingItems) throws java.io.IOException {
    read(in, context, loadingItems);
  }
}
