/*
 * Book exception for a book that belongs to a different user; every constructor sets the
 * different-user-book code and forwards an optional message or cause.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class DifferentUserBookException
  extends BookException
{
  public DifferentUserBookException()
  {
    super(ERROR_DIFFERENT_USER_BOOK);
  }
  
  public DifferentUserBookException(String paramString)
  {
    super(ERROR_DIFFERENT_USER_BOOK, paramString);
  }
  
  public DifferentUserBookException(Throwable paramThrowable)
  {
    super(ERROR_DIFFERENT_USER_BOOK, paramThrowable);
  }
}
