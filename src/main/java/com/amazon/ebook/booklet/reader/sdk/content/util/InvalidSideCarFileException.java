/*
 * Book exception carrying the INVALID_SIDECAR_FILE error ID, optionally with detail text;
 * IndexerUtil catches it and returns null.
 */
package com.amazon.ebook.booklet.reader.sdk.content.util;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class InvalidSideCarFileException extends BookException
{
  public InvalidSideCarFileException()
  {
    super(BookException.INVALID_SIDECAR_FILE);
  }

  public InvalidSideCarFileException(String details)
  {
    super(BookException.INVALID_SIDECAR_FILE, details);
  }
}
