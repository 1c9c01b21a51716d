/*
 * Reader exception for a core service failure, always carrying the core-service code; the string
 * constructor stores its text in errorMessage, which otherwise keeps the default load-failed text.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class CoreServiceException
  extends ReaderException
{
  protected String errorMessage = "Core service load failed";
  
  public CoreServiceException()
  {
    super(ERROR_CORE_SERVICE);
  }
  
  public CoreServiceException(String paramString)
  {
    super(ERROR_CORE_SERVICE);
    this.errorMessage = paramString;
  }
  
  public CoreServiceException(Throwable paramThrowable)
  {
    super(ERROR_CORE_SERVICE, paramThrowable);
  }
}
