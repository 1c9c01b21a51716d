package com.amazon.ebook.booklet.reader.sdk.content.util;

public abstract class DefaultDataStore
  implements DataStoreObject
{
  /**
   * Starts clean; set it after changing the object so the change is written.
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
}
