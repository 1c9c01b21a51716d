package com.amazon.ebook.booklet.reader.sdk.util;

/**
 * Default DataStore Object
 */
public abstract class DefaultDataStore implements DataStoreObject
{
  /**
   * Starts out clean. Subclasses are expected to set it when their data changes.
   */
  protected boolean dirty = false;

  protected DefaultDataStore()
  {
  }

  /*
   * Get the flag indicating if the object has changed since it was read from the data store.
   */
  public boolean isDirty()
  {
    return this.dirty;
  }

  /*
   * Set the flag indicating if the object has changed since it was read from the data store.
   */
  public void setDirty(boolean isDirty)
  {
    this.dirty = isDirty;
  }
}
