/*
 * Operation-failed exception for a failed size change; each constructor runs the parent
 * constructor first and then replaces errorID with the change-size-failed code, so that code is
 * the one kept.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

public class ChangeSizeFailedException
  extends OperationFailedException
{
  public ChangeSizeFailedException()
  {
    this.errorID = ERROR_CHANGE_SIZE_FAILED;
  }
  
  public ChangeSizeFailedException(String paramString)
  {
    super(paramString);
    this.errorID = ERROR_CHANGE_SIZE_FAILED;
  }
  
  public ChangeSizeFailedException(Throwable paramThrowable)
  {
    super(paramThrowable);
    this.errorID = ERROR_CHANGE_SIZE_FAILED;
  }
}
