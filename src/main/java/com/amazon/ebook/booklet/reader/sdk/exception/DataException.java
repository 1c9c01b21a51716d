/*
 * Reader exception for data errors; the constructors pass the data error code to the parent along
 * with an optional message or cause.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class DataException
  extends ReaderException
{
  public DataException()
  {
    super(ERROR_DATA);
  }
  
  public DataException(String paramString)
  {
    super(ERROR_DATA, paramString);
  }
  
  public DataException(Throwable paramThrowable)
  {
    super(ERROR_DATA, paramThrowable);
  }
}
