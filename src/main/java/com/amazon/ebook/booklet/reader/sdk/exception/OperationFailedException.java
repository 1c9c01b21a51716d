/*
 * Reader exception for a failed operation, carrying the operation-failed code; the change and
 * change-size exceptions extend it and overwrite that code after construction.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class OperationFailedException
  extends ReaderException
{
  public OperationFailedException()
  {
    super(ERROR_OPERATION_FAILED);
  }
  
  public OperationFailedException(String paramString)
  {
    super(ERROR_OPERATION_FAILED, paramString);
  }
  
  public OperationFailedException(Throwable paramThrowable)
  {
    super(ERROR_OPERATION_FAILED, paramThrowable);
  }
}
