/*
 * Book exception for a failure to open a book; every constructor supplies the book-open error code
 * and adds a message or cause when given.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class BookOpenException
  extends BookException
{
  public BookOpenException()
  {
    super(ERROR_BOOK_OPEN);
  }
  
  public BookOpenException(String paramString)
  {
    super(ERROR_BOOK_OPEN, paramString);
  }
  
  public BookOpenException(Throwable paramThrowable)
  {
    super(ERROR_BOOK_OPEN, paramThrowable);
  }
}
