/*
 * Reader SDK load failure that wraps the reader exception being posted and builds its message from
 * the simple names of that exception and of the posting class.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class ReaderSDKLoadFailedException
  extends ReaderException
{
  String className;
  String exceptionName;
  
  public ReaderSDKLoadFailedException(ReaderException paramReaderException, Class<?> paramClass)
  {
    super(ERROR_READER_SDK_LOAD_FAILED, paramReaderException);
    this.exceptionName = paramReaderException.getClass().getName();
    // Strips the package, so a.b.DataException becomes DataException; a name with no dot gives
    // index -1, so the whole name is kept.
    this.exceptionName = this.exceptionName.substring(1 + this.exceptionName.lastIndexOf("."));
    this.className = paramClass.getName();
    this.className = this.className.substring(1 + this.className.lastIndexOf("."));
  }
  
  public String getMessage()
  {
    return "Failed to load ReaderSDK while trying to post " + this.exceptionName + " in class " + this.className;
  }
}
