/*
 * Book exception for a book that has not been indexed yet; the constructors pass the
 * not-yet-indexed code with an optional message or cause to the parent.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class NotYetIndexedException
  extends BookException
{
  public NotYetIndexedException()
  {
    super(ERROR_NOT_YET_INDEXED);
  }
  
  public NotYetIndexedException(String paramString)
  {
    super(ERROR_NOT_YET_INDEXED, paramString);
  }
  
  public NotYetIndexedException(Throwable paramThrowable)
  {
    super(ERROR_NOT_YET_INDEXED, paramThrowable);
  }
}
