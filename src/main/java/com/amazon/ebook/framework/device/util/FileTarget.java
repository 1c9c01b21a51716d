/*
 * File a MyFileHook wraps: supplies its name and is released when the hook closes.
 */
package com.amazon.ebook.framework.device.util;

public abstract interface FileTarget
{
  public abstract String getFileName();

  public abstract void release();
}
