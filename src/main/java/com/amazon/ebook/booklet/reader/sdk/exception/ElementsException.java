/*
 * Reader exception for element errors; the two-argument constructor passes the elements code, then
 * the cause, then the message to the parent, in that order.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class ElementsException
  extends ReaderException
{
  public ElementsException()
  {
    super(ERROR_ELEMENTS);
  }
  
  public ElementsException(String paramString, Throwable paramThrowable)
  {
    super(ERROR_ELEMENTS, paramThrowable, paramString);
  }
}
