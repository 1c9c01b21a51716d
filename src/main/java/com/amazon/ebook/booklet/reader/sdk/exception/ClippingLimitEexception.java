/*
 * Book exception for reaching the general clipping limit, as distinct from the publisher-set one;
 * every constructor passes the clipping-limit code with any message or cause.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class ClippingLimitEexception
  extends BookException
{
  public ClippingLimitEexception()
  {
    super(ERROR_CLIPPING_LIMIT);
  }
  
  public ClippingLimitEexception(String paramString)
  {
    super(ERROR_CLIPPING_LIMIT, paramString);
  }
  
  public ClippingLimitEexception(Throwable paramThrowable)
  {
    super(ERROR_CLIPPING_LIMIT, paramThrowable);
  }
}
