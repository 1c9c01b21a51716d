/*
 * Checked exception that carries only a message and serves as the base type for custom screensaver
 * failures.
 */
package com.amazon.ebook.framework.impl.util;

public class CustomScreensaverException
  extends Exception
{
  public CustomScreensaverException(String message)
  {
    super(message);
  }
}
