/*
 * Book exception for a failure to close the previously open book; each constructor passes the
 * failed-closing-previous-book code and forwards any message or cause to the parent class.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class FailedClosingPrevBookException
  extends BookException
{
  public FailedClosingPrevBookException()
  {
    super(ERROR_FAILED_CLOSING_PREV_BOOK);
  }
  
  public FailedClosingPrevBookException(String paramString)
  {
    super(ERROR_FAILED_CLOSING_PREV_BOOK, paramString);
  }
  
  public FailedClosingPrevBookException(Throwable paramThrowable)
  {
    super(ERROR_FAILED_CLOSING_PREV_BOOK, paramThrowable);
  }
}
