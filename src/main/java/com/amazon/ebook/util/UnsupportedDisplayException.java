/*
 * Checked exception whose message names an unsupported display resolution and dpi. Each number is
 * converted to a string before formatting, so MessageFormat inserts the digits without locale
 * grouping separators.
 */
package com.amazon.ebook.util;

import java.awt.Dimension;
import java.text.MessageFormat;

/** For when a display is not supported */
public class UnsupportedDisplayException extends Exception {
  private static final MessageFormat RESOLUTION_FORMAT =
      new MessageFormat("Resolution {0}x{1} and dpi {2} not supported");

  public UnsupportedDisplayException(Dimension resolution, int dpi) {
    super(
        RESOLUTION_FORMAT.format(
            new Object[] {
              Integer.toString(resolution.width),
              Integer.toString(resolution.height),
              Integer.toString(dpi)
            }));
  }
}
