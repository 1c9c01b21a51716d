/*
 * Operation-failed exception for a failed change: each constructor lets the parent build the
 * object, then overwrites the inherited errorID with the change-failed code.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

public class ChangeFailedException
  extends OperationFailedException
{
  public ChangeFailedException()
  {
    this.errorID = ERROR_CHANGE_FAILED;
  }
  
  public ChangeFailedException(String paramString)
  {
    super(paramString);
    this.errorID = ERROR_CHANGE_FAILED;
  }
  
  public ChangeFailedException(Throwable paramThrowable)
  {
    super(paramThrowable);
    this.errorID = ERROR_CHANGE_FAILED;
  }
}
