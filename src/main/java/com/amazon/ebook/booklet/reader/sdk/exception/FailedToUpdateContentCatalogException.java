/*
 * Reader exception for a content catalog that cannot be updated; all constructors pass the
 * failed-catalog-update code, adding a message or wrapping a cause when one is supplied.
 */
package com.amazon.ebook.booklet.reader.sdk.exception;

import com.amazon.ebook.booklet.reader.sdk.ReaderException;

public class FailedToUpdateContentCatalogException
  extends ReaderException
{
  public FailedToUpdateContentCatalogException()
  {
    super(ERROR_FAILED_TO_UPDATE_CONTENT_CATALOG);
  }
  
  public FailedToUpdateContentCatalogException(String paramString)
  {
    super(ERROR_FAILED_TO_UPDATE_CONTENT_CATALOG, paramString);
  }
  
  public FailedToUpdateContentCatalogException(Throwable paramThrowable)
  {
    super(ERROR_FAILED_TO_UPDATE_CONTENT_CATALOG, paramThrowable);
  }
}
