/*
 * Narrower custom screensaver exception that adds no state and only passes its message up.
 */
package com.amazon.ebook.framework.impl.util;

public class CustomScreensaverSizeException
  extends CustomScreensaverException
{
  public CustomScreensaverSizeException(String message)
  {
    super(message);
  }
}
