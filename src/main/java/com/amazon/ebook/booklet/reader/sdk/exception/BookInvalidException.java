/*
 * Book exception that always carries the invalid-book error code, optionally with a detail message
 * or an underlying cause passed to the parent.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class BookInvalidException
  extends BookException
{
  public BookInvalidException()
  {
    super(ERROR_BOOK_INVALID);
  }
  
  public BookInvalidException(String paramString)
  {
    super(ERROR_BOOK_INVALID, paramString);
  }
  
  public BookInvalidException(Throwable paramThrowable)
  {
    super(ERROR_BOOK_INVALID, paramThrowable);
  }
}
