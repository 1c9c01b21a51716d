/*
 * Book exception for a book that is gone; each constructor fixes the book-is-gone error code and
 * forwards any message or cause.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class BookIsGoneException
  extends BookException
{
  public BookIsGoneException()
  {
    super(ERROR_BOOK_IS_GONE);
  }
  
  public BookIsGoneException(String paramString)
  {
    super(ERROR_BOOK_IS_GONE, paramString);
  }
  
  public BookIsGoneException(Throwable paramThrowable)
  {
    super(ERROR_BOOK_IS_GONE, paramThrowable);
  }
}
