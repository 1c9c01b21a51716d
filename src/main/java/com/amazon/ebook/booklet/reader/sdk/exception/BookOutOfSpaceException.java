/*
 * Book exception for lack of space for a book; all three constructors pass the out-of-space error
 * code upward, plus an optional message or cause.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class BookOutOfSpaceException
  extends BookException
{
  public BookOutOfSpaceException()
  {
    super(ERROR_BOOK_OUT_OF_SPACE);
  }
  
  public BookOutOfSpaceException(String paramString)
  {
    super(ERROR_BOOK_OUT_OF_SPACE, paramString);
  }
  
  public BookOutOfSpaceException(Throwable paramThrowable)
  {
    super(ERROR_BOOK_OUT_OF_SPACE, paramThrowable);
  }
}
