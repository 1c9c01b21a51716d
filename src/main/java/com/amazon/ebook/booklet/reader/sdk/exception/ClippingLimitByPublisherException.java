/*
 * Book exception for reaching a clipping limit set by the publisher; the constructors fix the
 * publisher-clipping-limit code and forward an optional message or cause to the parent.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.BookException;

public class ClippingLimitByPublisherException
  extends BookException
{
  public ClippingLimitByPublisherException()
  {
    super(ERROR_CLIPPING_LIMIT_BY_PUBLISHER);
  }
  
  public ClippingLimitByPublisherException(String paramString)
  {
    super(ERROR_CLIPPING_LIMIT_BY_PUBLISHER, paramString);
  }
  
  public ClippingLimitByPublisherException(Throwable paramThrowable)
  {
    super(ERROR_CLIPPING_LIMIT_BY_PUBLISHER, paramThrowable);
  }
}
